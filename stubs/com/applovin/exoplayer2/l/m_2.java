// Stand-in for a value type of the repackaged player of the AppLovin ad SDK (com.applovin), which
// can't be had here. The app only passes it along.
package com.applovin.exoplayer2.l;

public class m_2 {
}
