// Stand-in for the Smaato ad SDK's VAST viewable impression (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class ViewableImpression {
    /** Builds the viewable impression; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setId(String value) {
        }
    }
}
