/*
 * Supplies a Boolean for the wrapped activity: true only when it is a child activity and
 * ActivityCheck.matches accepts its parent, false otherwise. get re-evaluates this on each call.
 */
package sdk.activity;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Supplier;

public final class ChildActivitySupplier implements Supplier {
    public final Activity activity;

    public ChildActivitySupplier(Activity activity) {
        this.activity = activity;
    }

    @Override // com.smaato.sdk.core.util.fi.Supplier
    public final Object get() {
        Activity activity = this.activity;
        return Boolean.valueOf(activity.isChild() ? ActivityCheck.matches(activity.getParent()) : false);
    }
}
