// Stand-in for the consent flow's result of the AppLovin ad SDK (com.applovin), which can't be had
// here. The app only passes it along.
package com.applovin.impl.privacy.a;

public class a_2 {
}
