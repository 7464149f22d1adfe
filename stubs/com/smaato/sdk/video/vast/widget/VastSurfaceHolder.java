// Stand-in for the Smaato ad SDK's video surface holder (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.video.vast.widget;

import android.view.Surface;

public class VastSurfaceHolder {
    /** Told when the surface goes. */
    public interface OnSurfaceDestroyedListener {
        void onSurfaceDestroyed(Surface surface);
    }
}
