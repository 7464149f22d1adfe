// Stand-in for the Smaato ad SDK's ad repository (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static void h(Consumer consumer) {
    }

    public static void n(Consumer consumer) {
    }

    public static void c(Consumer consumer) {
    }

    public static void m(SmaatoSdkRepository repository, Consumer consumer) {
    }
}
