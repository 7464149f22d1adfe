// Stand-in for the Smaato ad SDK's open-measurement tracking (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.mvvm.model.om;

import android.view.View;

import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;

public class OMTrackingRemoteSource {
    public static void registerAdView(View view, ViewabilityTracker tracker) {
    }

    public static void b(View view, ViewabilityTracker tracker) {
    }
}
