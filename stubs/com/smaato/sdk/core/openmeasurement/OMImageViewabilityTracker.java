// Stand-in for the image viewability tracker of the Smaato ad SDK (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class OMImageViewabilityTracker {
    public static void a(View view) {
    }
}
