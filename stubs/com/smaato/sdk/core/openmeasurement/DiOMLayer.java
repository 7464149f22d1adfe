// Stand-in for the Smaato ad SDK's open-measurement DI layer (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiOMLayer {
    public static void registerPlugin(DiRegistry diRegistry, ViewabilityPlugin plugin) {
    }
}
