// Stand-in for an ad controller of the InMobi ad SDK (com.inmobi), which can't be had here. It holds
// only the members the app's merged listeners call; the app only passes it along.
package com.inmobi.ads.controllers;

public class a_2 {
}
