// Stand-in for the Smaato ad SDK's VAST linear creative (com.smaato.sdk), which can't be had here:
// only its builder, which the app's merged callbacks pass along or set; no VAST is parsed here, so
// it keeps nothing.
package com.smaato.sdk.video.vast.model;

public final class Linear {
    public static final class Builder {
        public void setSkipOffset(String skipOffset) {
        }
    }
}
