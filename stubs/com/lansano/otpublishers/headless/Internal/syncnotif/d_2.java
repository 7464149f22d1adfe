// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: its sync notice, whether the notice was dismissed. Only the
// members the app's merged listeners use.
package com.lansano.otpublishers.headless.Internal.syncnotif;

public class d_2 {
    public boolean a;
}
