// Stand-in for an internal class of the Ogury ad SDK (com.ogury), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is loaded here.
package com.ogury.ed.internal;

public class eb_2 {
    public static void b(eb_2 target, nr value) {
    }
}
