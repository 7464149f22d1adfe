// Stand-in for the ad web view of the AppLovin ad SDK (com.applovin), which can't be had here:
// a plain WebView, which no ad is loaded into here.
package com.applovin.impl.adview;

import android.content.Context;
import android.webkit.WebView;

public class d_2 extends WebView {
    public d_2(Context context) {
        super(context);
    }
}
