// Stand-in for the Smaato ad SDK's DI resolver (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; with no SDK container nothing resolves.
package com.smaato.sdk.core.di;

public class DiConstructor {
    /** No SDK container runs here, so nothing is resolved. */
    public <T> T get(Class<T> type) {
        return null;
    }
}
