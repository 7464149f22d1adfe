// Stand-in for the consent SDK's context holder (a consent SDK's TV package that can't be had
// here): the application context that OtCoreInitializer keeps.
package db;

import android.content.Context;

public final class e {
    public static Context a() {
        return OtCoreInitializer.getInstance().context;
    }
}
