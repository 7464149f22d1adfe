// Stand-in for the Smaato ad SDK's two-value consumer (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
}
