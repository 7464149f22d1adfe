// Stand-in for the Smaato ad SDK's app metadata (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.util;

import android.app.Application;

import com.smaato.sdk.core.log.Logger;

public class AppMetaData {
    public AppMetaData(Application application, Logger logger) {
    }
}
