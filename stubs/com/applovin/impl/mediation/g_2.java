// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.applovin.impl.mediation;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;

public class g_2 {
    public static void k(g_2 target, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void s(g_2 target) {
    }

    public static void p(g_2 target, com.applovin.impl.mediation.b.a_2 ad, Activity activity) {
    }

    public static void e(g_2 target, Runnable action, com.applovin.impl.mediation.b.a_2 ad) {
    }

    public static void l(g_2 target, ViewGroup container, Lifecycle lifecycle, Activity activity) {
    }

    public static void d(g_2 target, MaxAdapterResponseParameters parameters, Activity activity) {
    }
}
