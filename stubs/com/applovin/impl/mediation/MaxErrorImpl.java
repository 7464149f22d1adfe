// Stand-in for the AppLovin ad SDK's mediation error (com.applovin), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
