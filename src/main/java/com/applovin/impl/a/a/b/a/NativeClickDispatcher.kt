/*
 * Routes a click to one of seven handlers chosen by mode, casting the stored target to the class
 * each handler expects. Where a handler takes it, the clicked view is passed along. Any mode
 * outside 0 to 5 reaches the video player handler, so a mismatched target fails with
 * ClassCastException at click time.
 */
package com.applovin.impl.a.a.b.a

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.activity.c0_2
import com.torverel.ivorysdk.core.PrivacyCenterFragment
import com.lansano.otpublishers.headless.UI.fragment.g0_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView

class NativeClickDispatcher(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {

            0 -> c.a(target as c, view)

            1 -> MaxNativeAdView.b(target as MaxNativeAd, view)

            2 -> c0_2.a(target as HyprMXBaseViewController, view)

            3 -> PrivacyCenterFragment.i(target as PrivacyCenterFragment, view)

            4 -> (target as h_2).j()

            5 -> (target as g0_2).a()

            else -> VideoPlayerView.l(target as VideoPlayerView, view)
        }
    }
}
