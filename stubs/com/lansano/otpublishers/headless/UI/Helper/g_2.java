// Stand-in for the consent SDK's UI helper (com.lansano.otpublishers.headless, a renamed package
// no artifact provides). It holds only the member the app's code calls: handing a UI event to a
// listener, when there is one.
package com.lansano.otpublishers.headless.UI.Helper;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Internal.Event.b;

public class g_2 {
    public static void s(b event, a_2 listener) {
        if (listener != null) {
            listener.a(event);
        }
    }
}
