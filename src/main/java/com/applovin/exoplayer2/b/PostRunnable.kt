/*
 * Packs one of fifteen deferred calls into a Runnable: type picks the call, and first and second
 * are its arguments, cast to the types that branch needs when run executes. The call happens on
 * whichever thread runs it, for example the main thread when TaskCallback posts it with a
 * main-looper Handler.
 */
package com.applovin.exoplayer2.b

import android.view.MotionEvent
import android.webkit.WebView

import com.applovin.impl.mediation.MaxErrorImpl
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.m9
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.a1_2
import com.inmobi.media.b2_2
import com.inmobi.media.d6_2
import com.inmobi.media.k6_2
import com.torverel.ivorysdk.core.Ivory_Java
import com.ogury.ed.internal.eb_2
import com.ogury.ed.internal.nr
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker

import subscription.SubscriberWrapper

class PostRunnable(val type: Int, val first: Any?, val second: Any?): Runnable
{
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Types 0 to 13 have their own branch, and any other value, including negatives, falls
        // through to the ReportingController call. A cast that does not match the captured objects
        // throws ClassCastException inside run.
        when (type) {
            0 -> g_2.a_2.f((first as g_2.a_2), (second as com.applovin.exoplayer2.c.e));
            1 -> com.applovin.impl.adview.b.m((first as com.applovin.impl.adview.b), (second as MotionEvent));
            2 -> com.applovin.impl.mediation.d.e.m((first as com.applovin.impl.mediation.d.e), (second as MaxErrorImpl));
            3 -> com.applovin.impl.sdk.a.b.b(first as com.applovin.impl.sdk.a.b, second as WebView);
            4 -> m9.a(first as RewardedCallback, second as Rewarded);
            // The dispatcher supplies the window index and media period id, and second is the
            // listener notified that DRM keys loaded.
            5 -> (first as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher).let { it ->
                (second as com.google.android.exoplayer2.drm.DrmSessionEventListener).onDrmKeysLoaded(it.windowIndex, it.mediaPeriodId);
            };
            6 -> com.inmobi.ads.controllers.b.a((first as com.inmobi.ads.controllers.b), (second as AdMetaInfo));
            7 -> com.inmobi.ads.controllers.e.m((first as com.inmobi.ads.controllers.e), (second as AdMetaInfo));
            8 -> a1_2.b((first as com.inmobi.media.g_2), (second as String));
            9 -> d6_2.b((first as d6_2), (second as String));
            10 -> k6_2.a((first as k6_2), (second as b2_2));
            // The wrapper is only read for its class. The callback receives the banner view
            // returned for the "banner" key, not the wrapper.
            11 -> (first as (Any?) -> Unit)
                .invoke((second as SubscriberWrapper).let {
                    it.javaClass
                    return@let Ivory_Java.Instance.Ads.GetBannerView("banner")
                });

            12 -> eb_2.b((first as eb_2), (second as nr));
            13 -> ShowOperationState.a((first as ShowOperationState), (second as UnityAds.UnityAdsShowCompletionState));
            else -> ReportingController.a((first as ReportingController), (second as ReportingTracker))
        }
    }

}
