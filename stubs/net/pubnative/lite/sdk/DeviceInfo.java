// Stand-in for the device info of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package net.pubnative.lite.sdk;

public class DeviceInfo {
    /** Told when the device info has loaded. */
    public interface Listener {
        void onInfoLoaded();
    }
}
