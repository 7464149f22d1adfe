// Stand-in for the Smaato ad SDK's open-measurement plugin (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; its providers have no ad objects to build, so
// they give null, and its registrations add nothing.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public final class OMViewabilityPlugin {
    public static void d(DiRegistry diRegistry) {
    }
}
