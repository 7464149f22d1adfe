// Stand-in for the Smaato ad SDK's predicate (com.smaato.sdk), which can't be had here. It holds
// only the members the app's merged listeners call.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
