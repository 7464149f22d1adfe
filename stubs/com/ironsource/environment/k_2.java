// Stand-in for the ironSource ad SDK's network-state listener (com.ironsource), which can't be
// had here: told whether the network is connected.
package com.ironsource.environment;

public interface k_2 {
    void a(boolean connected);
}
