// Stand-in for a postback request of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.sdk.network;

public class i_2 {
}
