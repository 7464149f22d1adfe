// Stand-in for the Smaato ad SDK's advertising-id info (com.smaato.sdk), which can't be had here:
// the id it was made with.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    private final String advertisingId;

    public GoogleAdvertisingClientInfo(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }
}
