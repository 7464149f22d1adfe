// Stand-in for the Smaato ad SDK's no-value token (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.core.util;

public enum Whatever {
    INSTANCE
}
