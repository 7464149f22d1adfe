// Stand-in for a row position of the mediation debugger's list of the AppLovin ad SDK
// (com.applovin), which can't be had here. The app only passes it along.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
