// Stand-in for the Amazon ad SDK's ad request (com.amazon.device.ads), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.amazon.device.ads;

public class DTBAdRequest {
    public static void c(DTBAdRequest request) {
    }
}
