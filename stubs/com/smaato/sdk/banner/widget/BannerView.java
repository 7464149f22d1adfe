// Stand-in for the Smaato ad SDK's banner view (com.smaato.sdk), which can't be had here. The app
// only passes it along, and its listener is told of an expired banner.
package com.smaato.sdk.banner.widget;

public class BannerView {
    /** What a banner reports. */
    public interface EventListener {
        /**
         * Smaato's listener also has load, failure, impression and click callbacks.
         */
        void onAdTTLExpired(BannerView bannerView);
    }
}
