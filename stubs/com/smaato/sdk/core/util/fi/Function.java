// Stand-in for the Smaato ad SDK's function type (com.smaato.sdk), which can't be had here.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
