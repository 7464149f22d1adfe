// Stand-in for the Smaato ad SDK's VAST media file (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class MediaFile {
    /** Builds the media file; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setBitrate(Integer value) {
        }

        public void setDelivery(Delivery value) {
        }

        public void setFileSize(Integer value) {
        }

        public void setMaintainAspectRatio(Boolean value) {
        }

        public void setMinBitrate(Integer value) {
        }

        public void setUrl(String value) {
        }
    }
}
