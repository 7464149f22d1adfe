/*
 * Wraps an inflated ad_banner layout, holding its root ConstraintLayout and the required
 * BannerAdView child. Both inflate overloads funnel into bind, which looks the banner up by ID and
 * throws when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.R;
import com.ixteren.presentation.ads.BannerAdView;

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

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent, so the layout's root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  /** Inflates the ad_banner layout (MainActivity's: map content, banner slot, overlays). */
  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the returned view
    // equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing banner view is reported by its resource name. */
  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    int id = R.id.banner_ad;
    BannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
    if (bannerAd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new AdBannerBinding((ConstraintLayout) rootView, bannerAd);
  }
}
