// Stand-in for an internal type of the InMobi ad SDK, which can't be had here. It holds only the
// member the app's merged runnable androidx.room.SwitchTask calls; with no ads there is nothing
// to add to the container, so it does nothing.
package com.inmobi.media;

import android.view.ViewGroup;

public class m8_2 {
    public static void a(m8_2 target, u8_2 item, ViewGroup container) {
    }

    public static void a(m8_2 target, a8 item, android.view.View clicked) {
    }
}
