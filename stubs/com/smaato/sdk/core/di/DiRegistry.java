// Stand-in for the Smaato ad SDK's DI registry (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no SDK container runs here, so it keeps nothing.
package com.smaato.sdk.core.di;

public class DiRegistry {
    public void registerFactory(String name, Class<?> type, ClassFactory<?> factory) {
    }

    public void registerFactory(Class<?> type, ClassFactory<?> factory) {
    }

    public void registerSingletonFactory(Class<?> type, ClassFactory<?> factory) {
    }
}
