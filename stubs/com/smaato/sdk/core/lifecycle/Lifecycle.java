// Stand-in for the Smaato ad SDK's lifecycle (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.core.lifecycle;

public class Lifecycle {
    /** An observer of a lifecycle. */
    public interface Observer {
    }
}
