/*
 * Runs member injection for an InjectableActivity when its context becomes available, treating the
 * activity's generated component as an ActivityInjector and the activity as a MainActivity.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixteren.presentation.MainActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((MainActivity) activity);
        }
    }

}
