// Stand-in for a consent SDK screen (com.lansano.otpublishers.headless, a renamed package no
// artifact provides). It holds only the members the app's merged click listeners use: its event
// listener and closing with an interaction code (nothing is shown here, so closing does nothing).
package com.lansano.otpublishers.headless.UI.fragment;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import androidx.fragment.app.DialogFragment;

public class x0 extends androidx.fragment.app.Fragment {
    public a_2 d;

    public void a(int interaction) {
    }

    public void m(com.lansano.otpublishers.headless.UI.DataModels.k_2 vendorListData) {
    }

    public void n(com.lansano.otpublishers.headless.UI.DataModels.k_2 vendorListData) {
    }

    /** The vendor filter dialog, with the filter it opens with (r). */
    public final FilterDialog i = new FilterDialog();
    private final ViewModel viewModel = new ViewModel();

    public ViewModel k() {
        return viewModel;
    }

    /** The vendor list's view model: its SDK (d), its list mode (g) and l, which reloads the list. */
    public static class ViewModel {
        public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK d;
        public final androidx.lifecycle.MutableLiveData<String> g = new androidx.lifecycle.MutableLiveData<>("iab");

        public void l() {
        }
    }

    /** A dialog that filters the vendors. */
    public static class FilterDialog extends DialogFragment {
        public String r;
    }
}
