// Stand-in for the Smaato ad SDK's VAST tracking event (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged listeners call.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    /** Builds a tracking event; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setOffset(String offset) {
        }

        public void setUrl(String url) {
        }
    }
}
