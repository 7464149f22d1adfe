// Stand-in for the Smaato ad SDK's watermark button (com.smaato.sdk), which can't be had here: only
// the member the merged click listeners call; no ad is shown, so a tap opens nothing.
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    public static void a(WatermarkImageButton button, View clicked) {
    }
}
