// Stand-in for the Smaato ad SDK's MRAID JS bridge (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; no ad page calls it here.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

public class MraidJsMethods {
    public static void dispatchMethod(String method, BiConsumer handler) {
    }

    public static void h(BiConsumer handler) {
    }
}
