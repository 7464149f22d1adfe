// Stand-in for the Smaato ad SDK's VAST ad (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Ad {
    /** Builds the ad; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setConditionalAd(Boolean value) {
        }

        public void setSequence(Integer value) {
        }
    }
}
