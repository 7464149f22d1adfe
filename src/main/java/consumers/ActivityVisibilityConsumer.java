/*
 * Binds a boolean at construction and passes it, with each accepted value cast to View, to
 * SmaatoSdkBrowserActivity.d.
 */
package consumers;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ActivityVisibilityConsumer implements Consumer {

    /**
     * Fixed for the object's lifetime, so every accept call sends the same flag.
     */
    public final boolean enabled;

    public ActivityVisibilityConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(final Object value) {
        SmaatoSdkBrowserActivity.d((View) value, enabled);
    }
}
