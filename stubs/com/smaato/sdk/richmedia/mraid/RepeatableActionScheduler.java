// Stand-in for the Smaato ad SDK's MRAID action scheduler (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; nothing is scheduled here.
package com.smaato.sdk.richmedia.mraid;

public class RepeatableActionScheduler {
    public void schedule() {
    }

    /** A scheduled run, which reaches back to its scheduler. */
    public static class ScheduledTask {
        public RepeatableActionScheduler this$0;
    }
}
