// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls.
package com.torverel.ivorysdk.max;

public final class MAXAdModuleBridgeHelper {

    /** No ad module here: nothing to dispatch. */
    public static void dispatch(MAXAdModuleBridgeHelper helper) {
    }
}
