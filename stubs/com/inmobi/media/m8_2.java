// Stand-in for an internal type of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged runnables and click listeners call; with no ads there is
// nothing to add to the container or to click, so they do nothing.
package com.inmobi.media;

import android.view.ViewGroup;

public class m8_2 {
    public static void a(m8_2 target, u8_2 item, ViewGroup container) {
    }

    public static void a(m8_2 target, a8 item, android.view.View clicked) {
    }
}
