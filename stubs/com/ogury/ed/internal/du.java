// Stand-in for an internal part of the Ogury ad SDK (com.ogury.ed.internal), which can't be had
// here; no ad is shown here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.ogury.ed.internal;

public class du {
    public static void d(du controller, nq event) {
    }
}
