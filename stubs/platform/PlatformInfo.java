// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): the running platform's API level (LEVEL).
package platform;

import android.os.Build;

public class PlatformInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
