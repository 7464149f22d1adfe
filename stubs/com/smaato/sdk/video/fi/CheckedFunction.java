// Stand-in for the Smaato ad SDK's function that may throw (com.smaato.sdk), which can't be had here.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T input) throws Exception;
}
