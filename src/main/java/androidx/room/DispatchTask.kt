/*
 * Runs one of several actions chosen by an integer kind, casting the untyped target and argument
 * to the types that action needs. Kinds 0 to 5, 7 to 9, 11 and 12 forward both values to a single
 * static call. Kinds 6, 10 and 13 carry their own steps, and every other kind forwards to
 * ReportingController.
 */
package androidx.room

import android.database.SQLException
import android.hardware.SensorEvent
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.applovin.exoplayer2.m.n_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.appsflyer.internal.AFj1wSDK
import com.appsflyer.internal.AFj1wSDKStandIn
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.m9
import com.inmobi.media.d6_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.torverel.ivorysdk.onetrust.OneTrustModuleBridgeHelper
import com.mobilefuse.sdk.MobileFuseOmniAd
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import ui.tv.t_2
import java.util.concurrent.CountDownLatch
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import nk.a0_2
import org.json.JSONObject

/**
 * The target and argument must match the types the chosen kind casts to; a mismatch fails with
 * ClassCastException only when run is called, not at construction.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run(): Unit {
        when (kind) {
            0 -> QueryInterceptorDatabase.s(target as QueryInterceptorDatabase, argument as String)
            1 -> com.applovin.exoplayer2.b.g_2.a_2.i(target as com.applovin.exoplayer2.b.g_2.a_2, argument as com.applovin.exoplayer2.c.e)
            2 -> n_2.a_2.c(target as n_2.a_2, argument as com.applovin.exoplayer2.c.e)
            3 -> MaxFullscreenAdImpl.b(target as MaxFullscreenAdImpl, argument as String)
            4 -> AFj1wSDKStandIn.a(target as AFj1wSDK, argument as SensorEvent)
            5 -> m9.b(target as RewardedCallback, argument as Rewarded)
            6 -> {
                val rd = target as p6.c
                val latch = argument as CountDownLatch
                try {
                    // Sends at highest priority when the transport supports it, otherwise only warns.
                    ForcedSender.sendBlocking(rd.h, Priority.HIGHEST)
                } catch (ignored: SQLException) {
                }
                // This runs after a successful send or a caught SQLException, so a thread waiting
                // on the latch is released in both cases; any other exception escapes before this
                // line and leaves the count unchanged.
                latch.countDown()
            }
            7 -> com.inmobi.ads.controllers.b.a(target as com.inmobi.ads.controllers.b, argument as RelativeLayout)
            8 -> com.inmobi.ads.controllers.e.l(target as com.inmobi.ads.controllers.e, argument as com.inmobi.ads.banner.a_2)
            9 -> d6_2.a(target as d6_2, argument as String)
            10 -> {
                val r = target as Runnable
                val l = argument as CountDownLatch
                val mgr = IronSourceThreadManager
                // The target Runnable runs synchronously on the calling thread before the
                // follow-up task built from the latch; if it throws, that follow-up never runs.
                r.run()
                androidx.activity.b(l, 23).run()
            }
            11 -> OneTrustModuleBridgeHelper.h(target as OneTrustModuleBridgeHelper, argument as AppCompatActivity)
            12 -> MobileFuseOmniAd.i(target as MobileFuseOmniAd, argument as MobileFuseOmniAd.Position)
            13 -> {
                val holder = target as t_2
                val resp = argument as a0_2
                val presenter = holder.a
                try {
                    // A null body skips the whole update without reporting an error, leaving the
                    // presenter as it was.
                    if (resp.b != null) {
                        val json = JSONObject(resp.b as String)
                        val vendor = presenter.d(db.e.a(), json)
                        presenter.y.d = vendor
                        // F is set only after the vendor is stored, so a failure in parsing or in
                        // d leaves both fields unchanged and falls to the catch below.
                        presenter.F = 1
                    }
                } catch (e: Exception) {
                    val sb = StringBuilder()
                    sb.append("Error while fetching IAB Vendor Disclosure details:  ")
                    // Every exception from the block is handed here with the message prefix, the
                    // number 6 and a tag rather than rethrown, including a ClassCastException when
                    // the body is not a String.
                    androidx.appcompat.app.c.h(e, sb, 6, "TV Vendor")
                }
            }
            else -> ReportingController.b(target as ReportingController, argument as ReportingEvent)
        }
    }
}
