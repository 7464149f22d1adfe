// Stand-in for the Amazon ad SDK's rich-media ad controller (com.amazon.device.ads), which can't be
// had here: a controller of the ad view it is given (none is shown here). Only the constructor
// the app's logging base class calls, and a step the app's merged runnables run (no ad is shown).
package com.amazon.device.ads;

import android.view.View;

public abstract class DTBAdMRAIDController {
    protected DTBAdMRAIDController(View adView) {
    }

    public static void b(DTBAdMRAIDController controller, String value) {
    }
}
