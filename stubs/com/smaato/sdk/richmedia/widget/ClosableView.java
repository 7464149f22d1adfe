// Stand-in for the Smaato ad SDK's closable ad view (com.smaato.sdk), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    public static void a(ClosableView target, View clicked) {
    }

    /** Told when the close button is clicked. */
    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
