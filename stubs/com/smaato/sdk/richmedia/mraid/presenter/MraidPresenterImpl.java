// Stand-in for the Smaato ad SDK's MRAID presenter (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public class MraidPresenterImpl {
    public OrientationManager orientationManager;

    public static void handleClose(MraidPresenterImpl presenter, Whatever whatever) {
    }

    public static void handleUnload(MraidPresenterImpl presenter, Whatever whatever) {
    }

    public static void handleVisibilityChange(MraidPresenterImpl presenter, Boolean visible) {
    }

    public static void deliverEvent(Whatever whatever, Consumer consumer) {
    }

    /** Keeps the screen orientation an ad changed, named after the presenter's field. */
    public static class OrientationManager {
        public void restoreOriginalOrientation(Context context) {
        }
    }

    /** The orientation callback, which reaches back to its presenter. */
    public static class OrientationCallback {
        public MraidPresenterImpl this$0;
    }
}
