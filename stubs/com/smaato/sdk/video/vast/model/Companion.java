// Stand-in for the Smaato ad SDK's VAST companion (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Companion {
    /** Builds the companion; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setApiFramework(String value) {
        }

        public void setAssetHeight(Float value) {
        }
    }
}
