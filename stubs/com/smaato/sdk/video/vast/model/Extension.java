// Stand-in for the VAST extension model of the Smaato ad SDK (com.smaato.sdk), which can't be had
// here; no VAST is parsed here, so it keeps nothing.
package com.smaato.sdk.video.vast.model;

public class Extension {
    /** Builds the extension. */
    public static class Builder {
    }
}
