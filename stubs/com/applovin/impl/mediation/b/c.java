// Stand-in for a mediated ad adapter result of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation.b;

public class c {
}
