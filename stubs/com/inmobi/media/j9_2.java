// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.media), which can't be had here;
// no ad is shown here, so it does nothing. It holds only the members the app's merged runnables
// use.
package com.inmobi.media;

public class j9_2 {
    public static void a(z8_2 listener, a9_2 event) {
    }
}
