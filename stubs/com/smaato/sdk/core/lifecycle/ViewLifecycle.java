// Stand-in for the Smaato ad SDK's lifecycle dispatcher (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; no ad observes it here, so they do nothing.
package com.smaato.sdk.core.lifecycle;

public class ViewLifecycle {
    public static void notifyAttached(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void notifyDetached(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
    }
}
