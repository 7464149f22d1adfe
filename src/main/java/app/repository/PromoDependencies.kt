/*
 * Groups the promo helper and the analytics logger with a main-looper Handler that is created only
 * on first access.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import marketing.MarketingPromoHelper

class PromoDependencies(
    val marketingPromoHelper: MarketingPromoHelper,
    val analyticsRepository: AnalyticsLogger
){
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

}
