// Stand-in for the mediation debugger's ad-unit list of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; the debugger is never opened here, so a tap opens nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.n_2;

import java.util.List;

public class d {
    public static void a(d screen, List<?> adUnits, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 item, c cell) {
    }
}
