// Stand-in for the Smaato ad SDK's VAST inline ad (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class InLine {
    /** Builds the inline ad; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setAdServingId(String value) {
        }

        public void setAdTitle(String value) {
        }
    }
}
