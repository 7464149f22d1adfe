// Stand-in for a merged lambda class that R8 placed in Compose's colorspace package (Compose has no
// such class; it can't be had here). Only kind 14 is used: the Smaato ad SDK's parent-activity
// check, which asks ActivityCheck as ChildActivitySupplier does.
package androidx.compose.ui.graphics.colorspace;

import android.app.Activity;

import sdk.activity.ActivityCheck;

public final class b {
    public b(int kind) {
    }

    public Object apply(Object activity) {
        return ActivityCheck.matches((Activity) activity);
    }
}
