// Stand-in for an internal part of an outside SDK's JSON file store (which SDK is unclear) (k7),
// which can't be had here; it names the file (b) that the store keeps in the app's files (a). It
// holds only the members the app's merged runnables use.
package k7;

import android.content.Context;

public class l_2 {
    public final Context a;
    public final String b;

    public l_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
