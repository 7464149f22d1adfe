// Stand-in for the intent launcher of the Smaato ad SDK (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.smaato.sdk.core.linkhandler;

import android.content.Intent;

public class IntentLauncher {
    public static void a(IntentLauncher launcher, Intent intent) {
    }
}
