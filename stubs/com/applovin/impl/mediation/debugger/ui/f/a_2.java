// Stand-in for a mediation debugger screen of the AppLovin ad SDK (com.applovin), which can't be
// had here. It holds only the members the app's merged listeners call; the debugger is never opened
// here, so a tap opens nothing.
package com.applovin.impl.mediation.debugger.ui.f;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.n_2;

public class a_2 {
    public static void a(a_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 item, c cell) {
    }
}
