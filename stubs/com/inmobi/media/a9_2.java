// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.media), which can't be had here;
// the app only passes it along. It holds only the members the app's merged runnables use.
package com.inmobi.media;

public class a9_2 {
}
