// Stand-in for a banner type of the InMobi ad SDK (com.inmobi), which can't be had here. The app
// only passes it along.
package com.inmobi.ads.banner;

public class a_2 {
}
