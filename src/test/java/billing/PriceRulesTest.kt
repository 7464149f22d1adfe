/*
 * Tests paywall helpers that derive prices, trial days and periods from a subscription's first
 * offer, and the billing manager's licence check on purchases. Products are built from JSON
 * through ProductDetails' private string constructor. Purchases are signed with a freshly
 * generated RSA key pair.
 */
package billing

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.weather.map.SubscriptionPeriod
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import period.BillingPeriods
import java.security.KeyPairGenerator
import java.security.Signature

/** The paywall's price and period rules, and the licence check every purchase must pass. */
@RunWith(RobolectricTestRunner::class)
class PriceRulesTest {

    /** A subscription whose first offer has the given (micros, ISO period) phases, in dollars. */
    private fun product(vararg phases: Pair<Long, String>): ProductDetails {
        // The formatted price cuts micros to whole cents before dividing: 4_990_000 gives 499
        // cents, shown as $4.99.
        val list = phases.joinToString(",") { (micros, period) ->
            """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$${micros / 10_000 / 100.0}",
               "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}"""
        }
        val json = """{"productId":"p","type":"subs","title":"t","name":"n","description":"d",
            "subscriptionOfferDetails":[{"basePlanId":"b","offerIdToken":"token","offerTags":[],"pricingPhases":[$list]}]}"""
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
    }

    @Test
    fun pricesConvertBetweenPeriods() {
        val annual = product(49_990_000L to "P1Y")
        assertEquals(SubscriptionPeriod.ANNUAL, BillingPeriods.getPeriod(annual))
        // 49.99 a year gives 49.99 / 52 = 0.9613461... a week and 49.99 / 12 = 4.1658333... a
        // month. The tight tolerance shows results are rounded to six decimals.
        assertEquals(0.961346, getPriceForPeriod(annual, SubscriptionPeriod.WEEKLY), 1e-9)
        assertEquals(4.165833, getPriceForPeriod(annual, SubscriptionPeriod.MONTHLY), 1e-9)
        // Shorter periods scale up: 4.99 x 12 = 59.88 a year, and 1.99 x 4 = 7.96 a month.
        assertEquals(59.88, getPriceForPeriod(product(4_990_000L to "P1M"), SubscriptionPeriod.ANNUAL), 1e-9)
        assertEquals(7.96, getPriceForPeriod(product(1_990_000L to "P1W"), SubscriptionPeriod.MONTHLY), 1e-9)
        // A three-month plan has no conversion and gives zero.
        assertEquals(0.0, getPriceForPeriod(product(1_990_000L to "P3M"), SubscriptionPeriod.MONTHLY), 0.0)
    }

    @Test
    fun trialDaysAndIntroPriceComeFromTheFirstOffer() {
        val trial = product(0L to "P1W", 990_000L to "P1M", 4_990_000L to "P1M")
        // The free first phase sets the trial length. The last phase sets the regular price, and
        // the cheapest paid phase sets the lowest price.
        assertEquals(7, getBillingPeriodDays(trial))
        assertEquals("$4.99", getFormattedPrice(trial))
        assertEquals("$0.99", getLowestFormattedPrice(trial))
        assertEquals(SubscriptionPeriod.MONTHLY, BillingPeriods.getPeriod(trial))
        // A free P3M phase counts as 90 days.
        assertEquals(90, getBillingPeriodDays(product(0L to "P3M", 4_990_000L to "P1Y")))
        val plain = product(4_990_000L to "P1M")
        assertEquals(0, getBillingPeriodDays(plain))
        // Without an intro offer there is no trial, and the lowest price is empty.
        assertEquals("", getLowestFormattedPrice(plain))
    }

    @Test
    fun purchasesCountOnlyWhenSignedForTheLicenceKey() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val json = """{"orderId":"o","packageName":"com.ixteren","productId":"p","purchaseTime":1,
            "purchaseState":0,"purchaseToken":"t","acknowledged":true}"""
        // The signature covers the exact JSON bytes, using SHA1withRSA and Base64 without line
        // breaks.
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(json.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        val purchase = Purchase(json, signature)
        // The licence key is the public key's encoded form in Base64.
        val testKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

        // Runs the purchase through a new manager with the given key and collects whatever the
        // listener receives.
        fun reported(licenseKey: String): List<Purchase> {
            val got = mutableListOf<Purchase>()
            val listener = object : BillingManager.BillingListener {
                override fun onBillingClientSetupFinished() {}
                override fun onPurchasesUpdated(purchases: List<Purchase>, fromUser: Boolean) { got += purchases }
                override fun onNetworkErrorDuringPurchase() {}
                override fun onErrorDuringPurchase(code: Int) {}
            }
            val context: Context = ApplicationProvider.getApplicationContext()
            BillingManager(context, licenseKey, listener).processPurchases(listOf(purchase), true)
            return got
        }
        // The app ships a blank key, so no purchase counts; a key that signed it accepts it.
        assertEquals(emptyList<Purchase>(), reported(""))
        assertEquals(listOf(purchase), reported(testKey))
    }
}
