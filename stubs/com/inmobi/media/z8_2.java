// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.media), which can't be had here.
// The app only passes it along.
package com.inmobi.media;

public class z8_2 {
}
