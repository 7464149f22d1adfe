// Stand-in for the consent flow of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; no consent flow is shown here, so no result is handed on.
package com.applovin.impl.privacy.a;

public class c {
    /** Told when the consent flow has ended. */
    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }

    public static void e(c flow, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }
}
