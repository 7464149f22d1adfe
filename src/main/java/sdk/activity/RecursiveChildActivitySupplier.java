/*
 * Wraps an activity as a Supplier whose get returns a Boolean. A fresh b(14) instance is created
 * on each call, and its apply result is cast to Boolean and unboxed, so a result of another type
 * or null throws.
 */
package sdk.activity;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Supplier;

public final class RecursiveChildActivitySupplier implements Supplier {
    public final Activity activity;

    public RecursiveChildActivitySupplier(Activity activity) {
        this.activity = activity;
    }

    @Override // com.smaato.sdk.core.util.fi.Supplier
    public final Object get() {
        androidx.compose.ui.graphics.colorspace.b parentCheck = new androidx.compose.ui.graphics.colorspace.b(14);
        Activity activity = this.activity;
        // A non-child activity yields false; otherwise the check runs on its parent.
        return Boolean.valueOf(activity.isChild() ? ((Boolean) parentCheck.apply(activity.getParent())).booleanValue() : false);
    }
}
