// Stand-in for the SDK's entry point of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; the SDK is never started here.
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    public static void b(Application application) {
    }

    public static void a(String appToken, InitialisationListener listener) {
    }

    /** Told when the SDK has started. */
    public interface InitialisationListener {
    }
}
