// Stand-in for the Smaato ad SDK's VAST advertiser (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Advertiser {
    /** Builds the advertiser; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setId(String value) {
        }

        public void setName(String value) {
        }
    }
}
