// Stand-in for the Smaato ad SDK's app background detector (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.util.appbackground;

import com.smaato.sdk.core.log.Logger;

public class AppBackgroundDetector {
    public AppBackgroundDetector(Logger logger) {
    }
}
