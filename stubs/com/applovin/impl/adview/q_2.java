// Stand-in for an ad view helper of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here.
package com.applovin.impl.adview;

import android.content.Context;

public class q_2 {
    public static void f(q_2 target, Context context) {
    }
}
