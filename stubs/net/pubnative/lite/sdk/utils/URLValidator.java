// Stand-in for the URL validator of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here. It holds
// only the members the app's merged listeners call.
package net.pubnative.lite.sdk.utils;

public class URLValidator {
    /** Told whether a URL checked out. */
    public interface URLValidatorListener {
        void isValidURL(boolean isValid);
    }
}
