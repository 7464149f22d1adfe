// Stand-in for the activity-lifecycle helper of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b {
    /** Told when an activity is created. */
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
