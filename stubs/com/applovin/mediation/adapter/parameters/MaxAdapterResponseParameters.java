// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.mediation.adapter.parameters),
// which can't be had here; the app only passes it along. It holds only the members the app's merged
// runnables use.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
