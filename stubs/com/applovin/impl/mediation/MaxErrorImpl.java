// Stand-in for the AppLovin ad SDK's mediation error (com.applovin), which can't be had here. The
// app only passes it along.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
