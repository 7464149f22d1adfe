// Stand-in for the Smaato ad SDK's MRAID interactor (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; no ad page talks to it here, so it does nothing.
package com.smaato.sdk.richmedia.mraid.interactor;

import android.graphics.Rect;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;

public class MraidInteractor {
    public static void notifyLocationProperties(MraidLocationProperties properties, Callback callback) {
    }

    public static void notifyError(String error, Callback callback) {
    }

    public static void notifyCurrentState(MraidInteractor interactor, Callback callback) {
    }

    public static void notifyPlacementType(PlacementType placementType, Callback callback) {
    }

    public static void x(MraidInteractor interactor, Callback callback) {
    }

    public static void C(Rect rect, Callback callback) {
    }

    public static void H(Callback callback) {
    }

    public static void r(Callback callback) {
    }

    public static void k(Callback callback) {
    }

    public static void e(String value, Callback callback) {
    }

    public void handlePlayVideo(String url) {
    }

    public void handleExpand(String url) {
    }

    public void handleAddEventListener(String event) {
    }

    /** What the interactor asks of its ad view. */
    public interface Callback {
        void processHide();

        void processCollapse();

        void processVisibilityParamsCheck();
    }
}
