// Stand-in for the consent SDK's sync notice (com.lansano.otpublishers.headless, a renamed package
// no artifact provides), which can't be had here: whether it was dismissed. It holds only the
// members the app's merged listeners call.
package com.lansano.otpublishers.headless.Internal.syncnotif;

public class i_2 {
    public boolean a;
}
