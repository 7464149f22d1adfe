// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.inmobi.media;

import android.view.View;

public class s7_2 {
    public static void a(s7_2 target, View clicked) {
    }
}
