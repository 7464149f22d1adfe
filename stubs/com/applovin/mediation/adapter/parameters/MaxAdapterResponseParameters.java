// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.mediation.adapter.parameters),
// which can't be had here. The app only passes it along.
package com.applovin.mediation.adapter.parameters;

/**
 * Lacks AppLovin's getters, such as getBidResponse.
 */
public interface MaxAdapterResponseParameters {
}
