// Stand-in for the Smaato ad SDK's DI factory (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
