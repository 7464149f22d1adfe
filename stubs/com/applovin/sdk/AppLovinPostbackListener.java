// Stand-in for the postback listener of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
