/*
 * Runs one of four actions picked by kind, casting three untyped values to the types each needs.
 * Kinds 0 to 2 forward to a static call, and every other kind starts a purchase through
 * BillingManager's client for a product found in its cached ProductDetails.
 */
package androidx.room

import android.app.Activity
import android.view.ViewGroup
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.applovin.impl.sdk.utils.m_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.inmobi.media.m8_2
import com.inmobi.media.u8_2

/**
 * Unlike DispatchTask, kind comes last in the constructor; the casts are checked only when run is
 * called.
 */
class SwitchTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : Runnable {
    override fun run(): Unit {
        when (kind) {
            0 -> QueryInterceptorDatabase.j(target as QueryInterceptorDatabase, argument as String, extra as List<*>)
            1 -> m_2.n(target as AppLovinAdRewardListener, argument as AppLovinAd, extra as Map<*, *>)
            2 -> m8_2.a(target as m8_2, argument as u8_2, extra as ViewGroup)
            else -> {
                // Launches the billing flow for the cached product with the given id.
                val bm = target as BillingManager
                val productId = argument as String
                val activity = extra as Activity
                val cached = bm.productDetailsCache
                // A linear search finds the first cached entry whose productId matches; when none
                // does, details stays null and no billing flow starts, with no error raised.
                var details: ProductDetails? = null
                if (cached.isNotEmpty()) {
                    for (pd in cached) {
                        if (pd.productId == productId) {
                            details = pd
                            break
                        }
                    }
                }
                if (details != null) {
                    val entryBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                    if (details.productType == BillingClient.ProductType.SUBS) {
                        // Subscriptions need an offer token, taken from the first offer; a null
                        // offer list or null token returns without launching, while one-time
                        // products skip this step.
                        val offerDetails = details.subscriptionOfferDetails ?: return
                        val offerToken = offerDetails[0]?.offerToken ?: return
                        entryBuilder.setOfferToken(offerToken)
                    }
                    val paramsList = listOf(entryBuilder.build())
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(paramsList)
                        .build()
                    // The BillingResult returned by launchBillingFlow is not inspected here.
                    bm.billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        }
    }
}
