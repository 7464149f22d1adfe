package app.repository

import android.os.Handler
import android.os.Looper
import promo.MarketingPromoHelper
import tf.g_2
import tf.h_2

class PromoDependencies(
    val marketingPromoHelper: MarketingPromoHelper,
    val analyticsRepository: AnalyticsLogger
){
    /**
     * This Handler posts to the main looper, so work given to it runs on the UI thread.
     */
    val mainHandler: g_2<Handler> = h_2.a { Handler(Looper.getMainLooper()) }

}
