// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls.
package com.torverel.ivorysdk.onetrust;

import androidx.appcompat.app.AppCompatActivity;

public final class OneTrustModuleBridgeHelper {

    /** No consent module here: shows nothing in the activity. */
    public static void h(OneTrustModuleBridgeHelper helper, AppCompatActivity activity) {
    }
}
