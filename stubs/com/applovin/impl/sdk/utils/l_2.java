// Stand-in for an internal helper of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads no image is loaded, so
// they do nothing.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class l_2 {
    public static void d(Uri uri, ImageView view) {
    }

    public static void e(Uri uri, ImageView view) {
    }

    public static void c(String url, com.applovin.impl.sdk.n_2 sdk, ImageView view) {
    }
}
