/*
 * Receives the loaded banner as a callback that takes a nullable view, and moves it into the ad
 * slot's container, centred at its own size.
 */
package adview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixteren.presentation.ads.BannerAdView

/**
 * Puts the maker SDK's banner view into the slot's ad container, in place of anything shown
 * there before. A null banner (none loaded), or a slot without its panel, changes nothing.
 */
internal class BannerListener(private val bannerAdView: BannerAdView) : (View?) -> Unit {
    override fun invoke(bannerView: View?) {
        bannerView ?: return
        // binding is null when the slot's panel isn't there; the banner is then dropped and
        // nothing keeps it for later.
        val container = bannerAdView.binding?.containerLayout ?: return
        // A view can have one parent only: the SDK may hand over the same view again.
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        // Clearing first keeps at most one banner in the container, so a new load replaces the old
        // banner instead of stacking under it.
        container.removeAllViews()
        container.addView(
            bannerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }
}
