package com.ixteren.presentation.ads

import adview.BannerListener
import adview.BaseAdView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBindings
import app.ui.binding.PanelBinding
import com.applovin.exoplayer2.a.TaskCallback
import com.torverel.ivorysdk.core.Ivory_Java
import com.ixteren.R
import subscription.SubscriberWrapper

/**
 * Banner slot that hides itself for subscribers and otherwise shows the "banner" ad from
 * Ivory_Java.
 */
internal class BannerAdView(
    context: Context,
    attrs: AttributeSet?,
) : BaseAdView(context, attrs, 0) {
    var binding: PanelBinding? = null
    /**
     * Injected by the view component on construction (see BaseAdView); reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adsEngine: SubscriberWrapper

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The panel layout is attached as children of this view, so the lookups below search this
        // view.
        inflate(context, R.layout.panel, this)
        // Bind the inflated children; a missing required child is reported by its resource name
        var missingId = 2131362014
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(this, 2131362014)
        if (adContainer != null) {
            missingId = 2131362139
            val closeButton = ViewBindings.findChildViewById<ImageButton>(this, 2131362139)
            if (closeButton != null) {
                binding = PanelBinding(this, adContainer, closeButton)
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setup(onCloseClicked: () -> Unit) {
        // Subscribers get a hidden view, with no close listener and no banner request.
        if (adsEngine.isSubscriber.isSubscriber()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // binding is set only in onFinishInflate, so a view built without inflation gets no close
        // listener.
        binding?.closeButton?.setOnClickListener { onCloseClicked() }
        val listener = BannerListener(this)

        Ivory_Java.Instance.run {
            when {
                // A banner that has already loaded is handed over at once.
                Ads.GetBannerView("banner") != null -> listener(Ads.GetBannerView("banner"))
                // Wait for the banner to finish loading before handing it over, on the main thread
                else -> Events.AddOneTimeListener(Ivory_Java.SystemEvents.ADS_BANNER_Loaded, TaskCallback(0, listener, adsEngine))
            }
        }
    }
}
