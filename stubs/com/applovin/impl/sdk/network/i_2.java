// Stand-in for a postback request of the AppLovin ad SDK (com.applovin), which can't be had here.
// The app only passes it along.
package com.applovin.impl.sdk.network;

public class i_2 {
}
