// Stand-in for an internal class of the Ogury ad SDK (com.ogury), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here.
package com.ogury.ed.internal;

import android.view.View;

public class bl {
    public static void c(bl target, View clicked) {
    }
}
