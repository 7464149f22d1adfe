// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class b {
    public static void a(b controller, android.widget.RelativeLayout container) {
    }

    public static void a(b controller, AdMetaInfo info) {
    }
}
