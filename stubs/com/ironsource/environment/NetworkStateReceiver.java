// Stand-in for the ironSource ad SDK's network-state receiver (com.ironsource), which can't be
// had here: its listener (b) and the connected state last seen (c).
package com.ironsource.environment;

public class NetworkStateReceiver {
    public k_2 b;
    public boolean c;
}
