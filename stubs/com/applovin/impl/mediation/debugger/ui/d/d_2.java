// Stand-in for the mediation debugger's list adapter of the AppLovin ad SDK (com.applovin), which
// can't be had here. It holds only the members the app's merged listeners call.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    /** Told when a row of the list is tapped. */
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c cell);
    }
}
