// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

/** Fetches details for callouts. The stand-in finds nothing and says so on the main looper. */
public class WSIMapCalloutDetailProvider {
    public interface ChangeListener {
        void detailsUpdated();
    }

    private boolean cancelled;

    public WSIMapCalloutDetailProvider() {
    }

    /** Posts listener.detailsUpdated() on the main looper unless cancelled first; nothing is added. */
    public void fetchDetailsFor(WSIMapCalloutInfoList calloutInfoList, ChangeListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled && listener != null) {
                listener.detailsUpdated();
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
