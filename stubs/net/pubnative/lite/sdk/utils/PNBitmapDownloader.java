// Stand-in for the PubNative HyBid ad SDK's bitmap downloader (net.pubnative.lite), which can't be
// had here. It holds only the member dispatch.DispatchRunnable calls; with no ads nothing is
// downloaded and no listener waits, so it does nothing.
package net.pubnative.lite.sdk.utils;

public class PNBitmapDownloader {
    public static void b(PNBitmapDownloader downloader, Exception failure) {
    }
}
