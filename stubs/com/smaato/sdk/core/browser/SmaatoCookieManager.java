// Stand-in for the Smaato ad SDK's browser cookie sync (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; no browser runs here, so there is nothing to sync.
package com.smaato.sdk.core.browser;

public class SmaatoCookieManager {
    public void startSync() {
    }

    public void stopSync() {
    }

    public void forceCookieSync() {
    }
}
