// Stand-in for the Smaato ad SDK's VAST universal ad id (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
    /** Builds the universal ad id; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setIdRegistry(String value) {
        }
    }
}
