// Stand-in for the Smaato ad SDK's VAST video clicks (com.smaato.sdk), which can't be had here: only its
// builder, which the app's merged callbacks pass along; no VAST is parsed here, so it keeps nothing.
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public static class Builder {
    }
}
