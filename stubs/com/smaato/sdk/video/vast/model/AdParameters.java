// Stand-in for the Smaato ad SDK's VAST ad parameters (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class AdParameters {
    /** Builds the ad parameters; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setXmlEncoded(Boolean value) {
        }
    }
}
