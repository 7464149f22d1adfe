// Stand-in for the Smaato ad SDK's view visibility observer (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class ViewVisibilityObserver {
    public static void observeView(ViewVisibilityObserver observer, View view) {
    }

    public void finishObserving() {
    }
}
