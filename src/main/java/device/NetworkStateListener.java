/*
 * Two no-argument callbacks, for a network becoming available or being lost.
 */
package device;

public interface NetworkStateListener {
    void onNetworkAvailable();

    void onNetworkLost();
}
