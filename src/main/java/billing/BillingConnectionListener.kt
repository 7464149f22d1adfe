/*
 * Reports the outcome of a billing client connection attempt to BillingManager, setting its
 * connected flag and running the optional callback only when setup succeeds.
 */
package billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Listener for client connection
 */
class BillingConnectionListener (private val manager: BillingManager, private val onConnected: Runnable?) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingResponseCode.OK) {
            manager.connected = true
            onConnected?.run()
        }
        // The code is stored for every result, success or failure, and only after the callback has
        // run.
        manager.responseCode = responseCode
    }

    override fun onBillingServiceDisconnected() {
        manager.connected = false
    }
}
