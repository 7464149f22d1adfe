// Stand-in for the background-aware handler of the Smaato ad SDK (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(AppBackgroundAwareHandler handler, Runnable action) {
    }

    public void unpauseAction() {
    }
}
