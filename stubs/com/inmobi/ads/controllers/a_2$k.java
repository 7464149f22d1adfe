// Stand-in for an ad controller's callback of the InMobi ad SDK (com.inmobi), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 controller, WeakReference<?> reference) {
    }
}
