// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls: a plain fragment with an empty view, whose click handlers do nothing.
package com.torverel.ivorysdk.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class PrivacyCenterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static void onViewClick(PrivacyCenterFragment fragment, View view) {
    }

    public static void d(PrivacyCenterFragment fragment, View view) {
    }

    public static void h(PrivacyCenterFragment fragment, View view) {
    }

    public static void i(PrivacyCenterFragment fragment, View view) {
    }
}
