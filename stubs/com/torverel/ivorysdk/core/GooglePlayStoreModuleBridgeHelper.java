// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls.
package com.torverel.ivorysdk.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class GooglePlayStoreModuleBridgeHelper {

    /** Consume result for a purchase: nothing here waits for it, so it is dropped. */
    public static void d(GooglePlayStoreModuleBridgeHelper helper, Purchase purchase,
                         BillingResult billingResult, String purchaseToken) {
    }
}
