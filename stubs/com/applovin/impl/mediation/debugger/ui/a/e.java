// Stand-in for the AppLovin ad SDK's mediation debugger list (com.applovin), which can't be had
// here. It holds only the members the app's merged listeners call; the debugger is never opened
// here.
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public class e {
    public static void a(e target, View clicked) {
    }

    public static void b(e target, View clicked) {
    }
}
