// Stand-in for a debugger ad unit of the AppLovin ad SDK (com.applovin), which can't be had here.
// The app only passes it along.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
