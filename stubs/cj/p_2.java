// Stand-in for an outside SDK's static (not identified; it can't be had here) that the settings
// screen calls with the activity and the name of an App Bundles click event. It does nothing here.
package cj;

import android.content.Context;

public final class p_2 {
    public static void b(Context context, String event) {
    }
}
