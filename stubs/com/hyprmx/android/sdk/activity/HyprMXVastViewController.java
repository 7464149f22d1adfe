// Stand-in for the HyprMX ad SDK's video-ad screen controller, which can't be had here. It holds
// only the members the app's merged click listeners (ui.listeners) call; with no ads shown, a
// click on its views does nothing.
package com.hyprmx.android.sdk.activity;

import android.view.View;
import android.widget.VideoView;

public class HyprMXVastViewController {
    public static void a(HyprMXVastViewController controller, VideoView videoView, View view) {
    }

    public static void a(HyprMXVastViewController controller, String url, View view) {
    }
}
