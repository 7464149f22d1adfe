// Stand-in for the Smaato ad SDK's ad view model (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    public static void handleClickUrl(SmaatoSdkViewModel viewModel, String url) {
    }

    public static void a(Consumer consumer) {
    }

    public static void e(Boolean flag, Consumer consumer) {
    }
}
