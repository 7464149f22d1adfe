/*
 * Wraps four untyped values and an integer mode in a Runnable, so that one class can carry several
 * deferred calls. When it runs, it casts the values to the types the chosen branch expects. Modes
 * 0 to 2 pass them to static helpers. Every other mode builds a product-details query for the
 * billing client.
 */
package com.applovin.exoplayer2.h

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.w2_2
import billing.BillingManager
import billing.ProductDetailsForwarder
import com.applovin.impl.mediation.g_2

// Runs one of several tasks, selected by mode

class MultiTaskRunnable(
    val target: Any,
    val value: Any,
    val extra1: Any,
    val extra2: Any,
    val mode: Int
) : Runnable {

    /**
     * A value that does not match its mode's cast throws ClassCastException when run executes, not
     * when the task is built.
     */
    override fun run() {

        when (mode) {

            0 -> q_2.a_2.b(
                target as q_2.a_2,
                value as q_2,
                extra1 as j_2,
                extra2 as m_2
            )

            1 -> g_2.l(
                target as g_2,
                value as ViewGroup?,
                extra1 as Lifecycle,
                extra2 as Activity
            )

            2 -> w2_2.a(
                target as w2_2,
                value as String,
                extra1 as String,
                extra2 as StartCallback
            )

            else -> {     // query product details for every SKU in the list
                val skuList = target as List<String>
                val productType = value as String
                val billingClient = extra1 as BillingManager
                val listener = extra2 as ProductDetailsResponseListener

                // The list gets one entry per SKU, in list order, all with the same product type.
                // Duplicate SKUs are not removed.
                val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                for (skuId in skuList) {
                    products.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(productType)
                            .build()
                    )
                }

                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build()

                // Results go through a ProductDetailsForwarder that wraps the manager and the
                // listener. Because the query is asynchronous, run returns before any response
                // arrives.
                billingClient.billingClient.queryProductDetailsAsync(
                    params,
                    ProductDetailsForwarder(billingClient, listener)
                )
            }
        }
    }
}
