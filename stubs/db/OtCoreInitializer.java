// Stand-in for the consent SDK's core set-up (a consent SDK's TV package that can't be had here):
// it keeps the application context the other parts read their preferences through.
package db;

import android.content.Context;

public final class OtCoreInitializer {
    private static final OtCoreInitializer INSTANCE = new OtCoreInitializer();
    public Context context;

    public static OtCoreInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
