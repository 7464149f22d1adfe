// Stand-in for the HyBid ad SDK's closeable ad container (net.pubnative.lite.sdk), which can't be
// had here. It holds only the members the app's merged listeners call.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    /** Told when the container's close button is tapped. */
    public interface OnCloseListener {
        void onClose();
    }
}
