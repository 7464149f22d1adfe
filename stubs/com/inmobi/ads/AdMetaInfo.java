// Stand-in for the InMobi ad SDK's ad metadata (com.inmobi), which can't be had here. The app
// only passes it along.
package com.inmobi.ads;

public class AdMetaInfo {
}
