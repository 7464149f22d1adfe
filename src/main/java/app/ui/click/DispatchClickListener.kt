/*
 * Routes every click to one handler chosen by the integer type, casting owner to the class that
 * type expects. Types 0, 3, 4, 7 and 8 forward the view to a static method of the owner's class,
 * and any type outside 0–8 goes to ViewControllerVast. Type 1 toggles the MapFragment's overlay
 * controls, type 5 dismisses the rating prompt and logs an event, and type 6 opens the Text's url.
 */
package app.ui.click

import android.view.View

import com.hyprmx.android.sdk.footer.FooterFragment
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.nativead.view.RendererHelper

import app.map.MapFragment
import app.review.SharedState
import app.review.prompt.RatingPromptDialog

import io.torverel.marketing.promo.model.Text
import io.torverel.marketing.promo.util.openInBrowser

import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast

/**
 * The owner is cast only inside onClick, so an owner that does not match the type fails with
 * ClassCastException on the first click, not when the listener is built.
 */
class DispatchClickListener(val owner: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> FooterFragment.e(owner as FooterFragment, v)
            1 -> {
                val fragment = owner as MapFragment
                // The flag is flipped before the views are updated so every line below reads the
                // new state; when binding is null the safe calls skip all fifteen views, but the
                // flag still changes.
                fragment.controlsVisible = !fragment.controlsVisible
                fragment.binding?.frameView?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.titleText?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.dateText?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.layersButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.settingsButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.dividerView?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.zoomInButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.separator?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.statusText?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.compassButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.legendContainer?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.loopButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.timelineSeekBar?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.playButton?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                fragment.binding?.borderView?.visibility = if (fragment.controlsVisible) View.VISIBLE else View.GONE
                // The clicked view must be non-null here, or the !! throws.
                fragment.disableBriefly(v!!)
            }
            2 -> (owner as h_2).g(true, "Banner - Close")
            3 -> InterstitialAdActivity.b(owner as InterstitialAdActivity, v)
            4 -> RendererHelper.b(v, owner as Runnable)
            5 -> {
                val dialog = owner as RatingPromptDialog
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where dismiss would throw; the event is logged only after dismissal.
                dialog.dismissAllowingStateLoss()
                SharedState.analytics.tracker.trackEvent("pre_prompt_not_now_clicked", null)
            }
            // A null url makes the click do nothing, and the view is dereferenced only when a url
            // is present.
            6 -> (owner as Text).url?.let { openInBrowser(v!!.context, it) }
            7 -> MRAIDView.b(owner as MRAIDView, v)
            8 -> PNAPIContentInfoView.b(owner as PNAPIContentInfoView, v)
            else -> ViewControllerVast.a(owner as ViewControllerVast, v)
        }
    }
}
