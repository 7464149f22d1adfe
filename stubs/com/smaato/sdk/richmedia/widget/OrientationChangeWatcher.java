// Stand-in for the Smaato ad SDK's orientation watcher (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.richmedia.widget;

public class OrientationChangeWatcher {
    /** Told when the orientation changes. */
    public interface Listener {
        void onOrientationChange();
    }
}
