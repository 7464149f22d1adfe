// Stand-in for the Smaato ad SDK's VAST icon (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Icon {
    /** Builds the icon; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setDuration(String value) {
        }

        public void setHeight(Float value) {
        }

        public void setPxRatio(Float value) {
        }

        public void setXPosition(String value) {
        }
    }
}
