// Stand-in for the Smaato ad SDK's process lifecycle owner (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

public class ProcessLifecycleOwner {
    public static void attachHandler(ProcessLifecycleOwner owner, Handler handler) {
    }

    /** Told when the first activity starts. */
    public interface Listener {
        void onFirstActivityStarted();
    }
}
