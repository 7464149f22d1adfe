// Stand-in for the Smaato ad SDK's consumer interface (com.smaato.sdk.video.fi, which can't be had
// here).
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
