// Stand-in for the consent SDK's banner screen (com.lansano.otpublishers.headless, a renamed
// package no artifact provides). It holds only the members the app's merged click listeners use:
// its view model's SDK, its event listener and closing with an interaction name (nothing is
// shown here, so closing does nothing).
package com.lansano.otpublishers.headless.UI.fragment;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import androidx.fragment.app.DialogFragment;

public class h_2 extends androidx.fragment.app.Fragment {
    public a_2 d;

    private final ViewModel viewModel = new ViewModel();

    public ViewModel h() {
        return viewModel;
    }

    public void f(String interactionType) {
    }

    /** The banner's view model: only its SDK is used. */
    public static class ViewModel {
        public final OTPublishersHeadlessSDK a = new OTPublishersHeadlessSDK();
    }

    /** Closes the banner after the given interaction; nothing is shown here, so nothing closes. */
    public void g(boolean dismiss, String interactionType) {
    }

    /** The vendor list dialog the banner opens. */
    public final DialogFragment f = new DialogFragment();

    /** Opens the banner's details; nothing is shown here, so nothing opens. */
    public void j() {
    }
}
