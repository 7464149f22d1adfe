// Stand-in for the mediation debugger's ad-unit list of the AppLovin ad SDK (com.applovin), which
// can't be had here. It holds only the members the app's merged runnables call; with no ads here it
// does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import java.util.List;

public class d {
    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, n_2 sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
    }

    public static void a(d screen, List<?> adUnits, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 item, c cell) {
    }
}
