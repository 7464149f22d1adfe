// Stand-in for the Smaato ad SDK's consumer (com.smaato.sdk), which can't be had here.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
