// Stand-in for an ad error of the AppLovin ad SDK (com.applovin), which can't be had here. The app
// only passes it along.
package com.applovin.impl.sdk;

public class AppLovinError {
}
