// Stand-in for the background-aware handler's helper class of the Smaato ad SDK (com.smaato.sdk),
// which can't be had here. It reaches its handler through this$0.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler$a {
    public final AppBackgroundAwareHandler this$0;

    public AppBackgroundAwareHandler$a(AppBackgroundAwareHandler handler) {
        this.this$0 = handler;
    }
}
