// Stand-in for the Smaato ad SDK's VAST category (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Category {
    /** Builds the category; no VAST is parsed here, so it keeps nothing. */
    public static class Builder {
        public void setAuthority(String value) {
        }

        public void setCategoryCode(String value) {
        }
    }
}
