// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.ads.controllers), which can't be
// had here; no ad is shown here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 controller, WeakReference<?> reference) {
    }

    public static void b(a_2 controller, WeakReference<?> view) {
    }
}
