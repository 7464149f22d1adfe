/*
 * BaseAdView casts its view component to this type to have a banner view's fields set.
 */
package adview;

import com.ixteren.presentation.ads.BannerAdView;

/**
 * The view component built for a {@link BannerAdView} implements this to set the view's injected
 * fields ({@code adsEngine}).
 */
public interface BannerAdViewInjector {
    void injectBannerAdView(BannerAdView view);
}
