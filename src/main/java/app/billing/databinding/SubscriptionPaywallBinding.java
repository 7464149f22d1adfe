/*
 * Finds each view of the paywall's purchase tray by id and keeps them as final fields, so the
 * paywall reaches them without searching again. inflate attaches the layout to the given parent
 * and passes that parent to bind. bind searches for the views in a fixed order and builds the
 * binding only when all of them are found. The first missing view stops the search, and its
 * resource name goes into the exception.
 */
package app.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.R;
import com.torverel.billing.view.SubscriptionOptionView;

/**
 * Binding of the paywall's purchase tray (layout subscription_paywall, a merge whose parent, the
 * paywall view, is the root): the two option cards, the purchase button with the text under it,
 * "not now", the terms and privacy links, the restore button, and the texts the app's style
 * recolours.
 */
public final class SubscriptionPaywallBinding implements ViewBinding {
  /**
   * The paywall view that the tray was merged into, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * The two option cards are the custom SubscriptionOptionView; every other view is a TextView or
   * a plain View.
   */
  @NonNull
  public final SubscriptionOptionView firstOptionView;

  @NonNull
  public final SubscriptionOptionView secondOptionView;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView belowCtaText;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView privacyLink;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View restoreButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView firstDetailText;

  @NonNull
  public final TextView secondDetailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footerText;

  /**
   * Private: instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private SubscriptionPaywallBinding(@NonNull View rootView,
      @NonNull SubscriptionOptionView firstOptionView,
      @NonNull SubscriptionOptionView secondOptionView, @NonNull TextView ctaButton,
      @NonNull TextView belowCtaText, @NonNull TextView notNowText, @NonNull TextView termsLink,
      @NonNull TextView privacyLink, @NonNull View restoreButton, @NonNull TextView badgeText,
      @NonNull TextView titleText, @NonNull TextView firstDetailText,
      @NonNull TextView secondDetailText, @NonNull TextView priceText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstOptionView = firstOptionView;
    this.secondOptionView = secondOptionView;
    this.ctaButton = ctaButton;
    this.belowCtaText = belowCtaText;
    this.notNowText = notNowText;
    this.termsLink = termsLink;
    this.privacyLink = privacyLink;
    this.restoreButton = restoreButton;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the tray into [parent], which becomes the root. */
  @NonNull
  public static SubscriptionPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout must attach to a parent at inflation time, which is why parent is required
    // and becomes the root. The returned view is ignored because, with a parent given, it is that
    // parent.
    inflater.inflate(R.layout.subscription_paywall, parent);
    // If bind throws here, the tray's views have already been added to parent.
    return bind(parent);
  }

  /** Binds a view the tray was inflated into; throws when one of its views is missing. */
  @NonNull
  public static SubscriptionPaywallBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id = R.id.first_option_view;
    // The labelled block lets any failed lookup jump straight to the error path after it; on
    // success the block ends in a return and never falls through.
    missingId: {
      // The generic result is cast to the declared type, so a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      SubscriptionOptionView firstOptionView = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionView == null) break missingId;
      id = R.id.second_option_view;
      SubscriptionOptionView secondOptionView = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionView == null) break missingId;
      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) break missingId;
      id = R.id.below_cta_text;
      TextView belowCtaText = ViewBindings.findChildViewById(rootView, id);
      if (belowCtaText == null) break missingId;
      id = R.id.not_now_text;
      TextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) break missingId;
      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) break missingId;
      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) break missingId;
      id = R.id.restore_button;
      View restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) break missingId;
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.first_detail_text;
      TextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) break missingId;
      id = R.id.second_detail_text;
      TextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) break missingId;
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break missingId;
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;
      // Reached only when all fourteen lookups found a view.
      return new SubscriptionPaywallBinding(rootView, firstOptionView, secondOptionView,
          ctaButton, belowCtaText, notNowText, termsLink, privacyLink, restoreButton, badgeText,
          titleText, firstDetailText, secondDetailText, priceText, footerText);
    }
    // getResourceName gives the id's package-qualified name, and it throws if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
