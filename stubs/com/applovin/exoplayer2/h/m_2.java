// Stand-in for a value type of the AppLovin ad SDK's repackaged player (com.applovin.exoplayer2),
// which can't be had here. The app only passes it along.
package com.applovin.exoplayer2.h;

public class m_2 {
}
