// Stand-in for a mediated ad adapter result of the AppLovin ad SDK (com.applovin), which can't be
// had here. The app only passes it along.
package com.applovin.impl.mediation.b;

public class c {
}
