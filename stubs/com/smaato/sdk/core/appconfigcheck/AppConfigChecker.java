// Stand-in for the Smaato ad SDK's manifest checker (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.appconfigcheck;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;

public class AppConfigChecker {
    public AppConfigChecker(Logger logger, ExpectedManifestEntries expectedManifestEntries, AppMetaData appMetaData) {
    }

    /** Whether the manifest entry is missing; no entry is checked here, so none is. */
    public static boolean a(AppConfigChecker checker, String entry) {
        return false;
    }
}
