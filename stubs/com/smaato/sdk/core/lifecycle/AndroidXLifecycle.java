// Stand-in for the Smaato ad SDK's lifecycle dispatcher (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; no ad observes it here, so they do nothing.
package com.smaato.sdk.core.lifecycle;

public class AndroidXLifecycle {
    public static void dispatchOnCreate(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void dispatchOnStart(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void dispatchOnResume(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void dispatchOnPause(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void dispatchOnDestroy(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }

    public static void e(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
    }
}
