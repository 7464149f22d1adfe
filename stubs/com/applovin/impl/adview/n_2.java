// Stand-in for an internal ad view type of the AppLovin ad SDK (com.applovin), which can't be had
// here. The app only passes it along.
package com.applovin.impl.adview;

public class n_2 {
}
