// Stand-in for the Smaato ad SDK's banner view model (com.smaato.sdk), which can't be had here.
// It holds only the member dispatch.DispatchRunnable calls; with no ads there is no banner to hand
// over, so it does nothing.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void j(Consumer<? super BannerView> consumer, BannerView view) {
    }
}
