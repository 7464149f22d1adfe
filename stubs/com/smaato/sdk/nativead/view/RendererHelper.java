// Stand-in for the Smaato ad SDK's native-ad renderer helper (com.smaato.sdk), which can't be had
// here: it runs the click action it is given. It holds only the members the app's merged listeners
// call.
package com.smaato.sdk.nativead.view;

import android.view.View;

public class RendererHelper {
    public static void b(View clicked, Runnable action) {
        action.run();
    }
}
