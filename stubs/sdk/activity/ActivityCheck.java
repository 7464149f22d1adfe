// Stand-in for the Smaato ad SDK's activity check, which can't be had here: no activity here is one
// the ad SDK shows, so none matches.
package sdk.activity;

import android.app.Activity;

public final class ActivityCheck {
    public static boolean matches(Activity activity) {
        return false;
    }
}
