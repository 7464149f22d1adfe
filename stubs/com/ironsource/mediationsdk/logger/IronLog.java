// Stand-in for the IronSource ad SDK's log channels (com.ironsource), which can't be had here:
// each writes to the Android log under its own name. Only the members the app's helpers call.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    /**
     * No constants here, unlike the SDK's IronLog, which has channels such as INTERNAL and API.
     */
    ;

    public void verbose(String message) {
        android.util.Log.v(name(), message);
    }
}
