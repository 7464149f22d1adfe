// Stand-in for the Smaato ad SDK's banner view model (com.smaato.sdk), which can't be had here. It
// holds only the members dispatch.DispatchRunnable and the banner consumers call; with no ads there
// is no banner to hand over or load, so they do nothing.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void j(Consumer<? super BannerView> consumer, BannerView view) {
    }

    public static void handleLoadError(BannerViewModel viewModel, Throwable error) {
    }

    public static void handleAdResponse(BannerViewModel viewModel, AdResponse response) {
    }
}
