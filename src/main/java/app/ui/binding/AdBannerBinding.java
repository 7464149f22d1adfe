package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixteren.presentation.ads.BannerAdView;

/**
 * Binding for the banner ad layout. The constraint layout passed in is what getRoot returns, and
 * it is the parent that holds the banner ad view.
 */
public final class AdBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerAdView bannerAd;

  public AdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdView bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
