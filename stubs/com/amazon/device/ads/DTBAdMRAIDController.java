// Stand-in for the MRAID controller of the Amazon publisher services ad SDK (com.amazon.device.ads), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here.
package com.amazon.device.ads;

public class DTBAdMRAIDController {
    public static void b(DTBAdMRAIDController controller, String value) {
    }
}
