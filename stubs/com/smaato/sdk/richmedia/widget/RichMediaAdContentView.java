// Stand-in for the Smaato ad SDK's rich-media ad view (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows no ad.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public class RichMediaAdContentView extends FrameLayout {
    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public static void handlePageLoaded(RichMediaAdContentView view, Whatever whatever) {
    }

    public static void b(RichMediaAdContentView view, RichMediaWebView webView, ResizeParams params) {
    }

    public static void c(RichMediaAdContentView view, Callback callback, Whatever whatever) {
    }

    /** What the ad view reports. */
    public interface Callback {
        void onUseCustomClose(boolean useCustomClose);
    }
}
