// Stand-in for a banner type of the InMobi ad SDK (com.inmobi), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.inmobi.ads.banner;

public class a_2 {
}
