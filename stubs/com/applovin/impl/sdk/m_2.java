// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is loaded here.
package com.applovin.impl.sdk;

public class m_2 {
    public static void a(m_2 target, String value) {
    }
}
