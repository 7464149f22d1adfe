// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls: a plain fragment whose click handlers do nothing.
package com.torverel.ivorysdk.core;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PrivacyCenterFragment extends Fragment {

    public static void onViewClick(PrivacyCenterFragment fragment, View view) {
    }

    public static void d(PrivacyCenterFragment fragment, View view) {
    }

    public static void h(PrivacyCenterFragment fragment, View view) {
    }

    public static void i(PrivacyCenterFragment fragment, View view) {
    }
}
