// Stand-in for the database reset listener of the HyBid ad SDK (net.pubnative.lite.sdk), which
// can't be had here. It holds only the members the app's merged listeners call.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
