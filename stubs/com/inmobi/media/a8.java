// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. The
// app only passes it along.
package com.inmobi.media;

public class a8 {
}
