// Stand-in for the Smaato ad SDK's remote config provider (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call. Its nested types are named after their
// getters.
package com.smaato.sdk.core.remoteconfig.global;

public interface GenericConfigProvider {
    Configuration getConfiguration();

    /** The remote configuration. */
    interface Configuration {
        ConfigUrls getConfigUrls();
    }

    /** The URLs the configuration names. */
    interface ConfigUrls {
        String getSomaUrl();
    }
}
