// Stand-in for a consent SDK dialog (com.lansano.otpublishers.headless, a renamed package no
// artifact provides), which can't be had here. It holds only the members the app's merged listeners
// call.
package com.lansano.otpublishers.headless.UI.fragment;

public class m0_2 extends androidx.fragment.app.DialogFragment {
}
