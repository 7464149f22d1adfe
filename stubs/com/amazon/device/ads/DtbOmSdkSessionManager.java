// Stand-in for the Amazon ad SDK's measurement session manager (com.amazon.device.ads), which can't
// be had here. It holds only the members the app's merged runnables call; with no ads here it does
// nothing.
package com.amazon.device.ads;

import android.webkit.WebView;

public class DtbOmSdkSessionManager {
    public static void b(DtbOmSdkSessionManager manager) {
    }

    public static void e(DtbOmSdkSessionManager manager) {
    }

    public static void h(DtbOmSdkSessionManager manager, WebView view) {
    }
}
