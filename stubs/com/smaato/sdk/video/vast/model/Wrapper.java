// Stand-in for the Smaato ad SDK's VAST wrapper ad (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Wrapper {
    /** Builds the wrapper ad; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setAdVerifications(List value) {
        }

        public void setAllowMultipleAds(Boolean value) {
        }

        public void setFallbackOnNoAd(Boolean value) {
        }
    }
}
