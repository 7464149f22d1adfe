// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.inmobi.media;

public class g_2 {
}
