// Stand-in for an internal controller of the InMobi ad SDK (com.inmobi), which can't be had here.
// It holds only the member dispatch.DispatchRunnable calls; with no ads there is no listener to
// tell, so it does nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class c {
    public static void A(c controller, AdMetaInfo info) {
    }
}
