// Stand-in for the Smaato ad SDK's non-null consumer (com.smaato.sdk), which can't be had here.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
