// Stand-in for the URL validator of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package net.pubnative.lite.sdk.utils;

import android.os.Handler;

public class URLValidator {
    public static void a(String url, Handler handler, URLValidatorListener listener) {
    }

    public static void b(URLValidatorListener listener) {
    }

    public static void e(URLValidatorListener listener) {
    }

    /** Told whether a URL checked out. */
    public interface URLValidatorListener {
        void isValidURL(boolean isValid);
    }
}
