/*
 * Runs one of many small tasks chosen by an integer case, using two untyped arguments. Each branch
 * of run() casts first and second to the types it expects and calls into a library or platform
 * API. The creator must pair each caseId with arguments of the matching types, or the casts throw
 * ClassCastException when run() executes. Most branches return normally, but some deliberately
 * throw or pass failures to a callback instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dispatch

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Pair
import android.widget.ImageView

import androidx.fragment.app.strictmode.Violation
import androidx.room.MultiInstanceInvalidationClient

import com.applovin.impl.adview.n_2
import com.applovin.impl.sdk.aa_2
import com.applovin.impl.sdk.utils.l_2
import com.applovin.impl.sdk.utils.m_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1cSDKStandIn
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.impl.o1_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.controllers.c
import com.inmobi.media.c9_2
import com.inmobi.media.t7_2
import com.inmobi.media.z1_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.f_2
import com.smaato.sdk.core.util.fi.Consumer

import com.google.android.exoplayer2.source.MediaSource

import e6.h_2
import e6.`h_2$a`

import java.io.IOException
import java.util.concurrent.Callable

import net.pubnative.lite.sdk.utils.PNBitmapDownloader

import o3.k_2

import p2.z0_2

import r3.b

/**
 * caseId is fixed at construction, and first and second are only interpreted inside the branch it
 * selects.
 */
public class DispatchRunnable public constructor(
    private val caseId: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    public override fun run() {
        when (this.caseId) {
            0 -> {
                // FragmentStrictMode's penalty-death step: log the violation, then throw it.
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${first as String}", violation)
                // run() throws, so the violation reaches whatever thread or executor runs this
                // task.
                throw violation
            }

            1 -> {
                // Tables invalidated in another instance of the database: tell this one's observers.
                (first as MultiInstanceInvalidationClient).invalidationTracker
                    .notifyObserversByTableNames(setOf(*(second as Array<String>)))
                return
            }

            2 -> {
                com.applovin.impl.adview.activity.b.a_2.g(first as n_2, second as Runnable)
                return
            }

            3 -> {
                aa_2.a(first as aa_2, second as GetTopicsRequest)
                return
            }

            4 -> {
                val view = first as ImageView
                l_2.e(second as Uri, view)
                return
            }

            5 -> {
                m_2.D(first as AppLovinAdVideoPlaybackListener, second as AppLovinAd)
                return
            }

            6 -> {
                AFi1cSDKStandIn.a(first as AFi1cSDK?, second as Runnable?)
                return
            }

            7 -> {
                o1_2.c(first as BannerCallback, second as Banner)
                return
            }

            8 -> {
                val target = first as z0_2.a_2
                val pair = second as Pair<*, *>
                // The pair must hold an Int first and a MediaPeriodId second.
                target.`this$0`.h.p(pair.first as Int, pair.second as MediaSource.MediaPeriodId)
                return
            }

            9 -> {
                val helper = first as k_2.a_2
                (second as k_2).notifyDownloads(helper.b.currentDownloads)
                return
            }

            10 -> {
                a0.k_2.h(first)
                b.k
                throw NullPointerException()
            }

            11 -> {
                val callable = first as Callable<*>
                val completer = second as h_2.b
                // An Exception from the callable goes to setException instead of propagating, so
                // run() returns normally on both paths. Errors are not caught.
                try {
                    val result = callable.call()
                    (completer as `h_2$a`).`this$0`.set(result)
                    return
                } catch (e: Exception) {
                    (completer as `h_2$a`).`this$0`.setException(e)
                    return
                }
            }

            12 -> {
                c.A(first as c, second as AdMetaInfo)
                return
            }

            13 -> {
                c9_2.C(first as c9_2?, second as AdMetaInfo?)
                return
            }

            14 -> {
                t7_2.a(first as z1_2, second as t7_2)
                return
            }

            15 -> {
                LevelPlayNativeAd.b(first as LevelPlayNativeAd, second as IronSourceError)
                return
            }

            16 -> {
                (first as OTCallback).onSuccess(second as OTResponse)
                return
            }

            17 -> {
                BannerViewModel.j(
                    first as Consumer<in BannerView?>,
                    second as BannerView?
                )
                return
            }

            18 -> {
                val call = first as f_2
                val callback = second as Callback
                try {
                    val response = call.call()
                    // If onResponse throws, the response is closed first, any close failure is
                    // attached as suppressed, and the original error is rethrown.
                    try {
                        callback.onResponse(call, response)
                    } catch (error: Throwable) {
                        try {
                            response.close()
                        } catch (closeError: Throwable) {
                            error.addSuppressed(closeError)
                        }
                        throw error
                    }
                    // The response is closed as soon as onResponse returns, so the callback cannot
                    // keep using it afterwards.
                    response.close()
                    return
                } catch (e: Exception) {
                    var cause: Throwable? = e
                    val failure: IOException
                    // Report the first IOException in the cause chain.
                    while (true) {
                        if (cause == null) {
                            failure = IOException(Throwable("Unknown Error"))
                            break
                        } else if (cause is IOException) {
                            failure = cause
                            break
                        } else {
                            cause = cause.cause
                        }
                    }
                    callback.onFailure(call, failure)
                    return
                }
            }

            19 -> {
                val context = first as Context
                val intent = second as Intent
                val createChooser = Intent.createChooser(intent, null)
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an Activity.
                if (context !is Activity) {
                    createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(createChooser)
                return
            }

            else -> PNBitmapDownloader.b(first as PNBitmapDownloader?, second as Exception?)
        }
    }
}
