// Stand-in for the Smaato ad SDK's viewability plugin (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityPlugin {
}
