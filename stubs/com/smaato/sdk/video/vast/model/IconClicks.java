// Stand-in for the Smaato ad SDK's VAST icon clicks (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class IconClicks {
    /** Builds the icon clicks; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setIconClickThrough(String value) {
        }
    }
}
