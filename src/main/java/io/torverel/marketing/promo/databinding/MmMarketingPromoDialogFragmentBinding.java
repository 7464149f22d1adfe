/*
 * Holds typed references to the full-screen promo layout's views, each found once by id so callers
 * need no lookups. inflate builds the layout and hands it to bind. bind looks up each required
 * child in a fixed order and either constructs the binding or throws, naming the first missing id.
 * After construction every field is non-null and points into the view tree under getRoot.
 */
package io.torverel.marketing.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.torverel.marketing.promo.R;

/**
 * View binding for mm_marketing_promo_dialog_fragment: the full-screen marketing promo.
 */
public final class MmMarketingPromoDialogFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child bind found for the matching id, for example contentContainer
   * from R.id.content_container.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final LinearLayout bottomContentContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final TextView promoTitleText;

  @NonNull
  public final TextView promoPriceText;

  /**
   * promoButton and restoreButton are FrameLayouts rather than Button widgets, with separate text
   * view fields after each.
   */
  @NonNull
  public final FrameLayout promoButton;

  @NonNull
  public final TextView promoButtonText;

  @NonNull
  public final FrameLayout restoreButton;

  @NonNull
  public final TextView restoreButtonText;

  @NonNull
  public final TextView legalInfoText;

  @NonNull
  public final TextView termsOfServiceText;

  @NonNull
  public final TextView termsAndPrivacyDivider;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Private: instances come only from bind, which never passes a null argument.
   */
  private MmMarketingPromoDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentContainer,
      @NonNull LinearLayout bottomContentContainer,
      @NonNull ImageView closeButton,
      @NonNull ImageView headerImage,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull LinearLayout featuresContainer,
      @NonNull TextView promoTitleText,
      @NonNull TextView promoPriceText,
      @NonNull FrameLayout promoButton,
      @NonNull TextView promoButtonText,
      @NonNull FrameLayout restoreButton,
      @NonNull TextView restoreButtonText,
      @NonNull TextView legalInfoText,
      @NonNull TextView termsOfServiceText,
      @NonNull TextView termsAndPrivacyDivider,
      @NonNull TextView privacyPolicyText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.bottomContentContainer = bottomContentContainer;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.featuresContainer = featuresContainer;
    this.promoTitleText = promoTitleText;
    this.promoPriceText = promoPriceText;
    this.promoButton = promoButton;
    this.promoButtonText = promoButtonText;
    this.restoreButton = restoreButton;
    this.restoreButtonText = restoreButtonText;
    this.legalInfoText = legalInfoText;
    this.termsOfServiceText = termsOfServiceText;
    this.termsAndPrivacyDivider = termsAndPrivacyDivider;
    this.privacyPolicyText = privacyPolicyText;
  }

  /**
   * Returns the same root bind was given, for adding to a window or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MmMarketingPromoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmMarketingPromoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. The add happens just below, before bind.
    View root = inflater.inflate(R.layout.mm_marketing_promo_dialog_fragment, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing child is reported by its resource name. */
  @NonNull
  public static MmMarketingPromoDialogFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below. Finishing
    // the block always returns.
    missingId: {
      // Lookups run in declaration order, so if several children are missing, the first one here
      // is the one reported.
      id = R.id.content_container;
      // findChildViewById returns null when no view with this id sits under the root, and that
      // counts as missing.
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_content_container;
      LinearLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.features_container;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.promo_title_text;
      TextView promoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleText == null) {
        break missingId;
      }

      id = R.id.promo_price_text;
      TextView promoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (promoPriceText == null) {
        break missingId;
      }

      id = R.id.promo_button;
      FrameLayout promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promo_button_text;
      TextView promoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (promoButtonText == null) {
        break missingId;
      }

      id = R.id.restore_button;
      FrameLayout restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_button_text;
      TextView restoreButtonText = ViewBindings.findChildViewById(rootView, id);
      if (restoreButtonText == null) {
        break missingId;
      }

      id = R.id.legal_info_text;
      TextView legalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoText == null) {
        break missingId;
      }

      id = R.id.terms_of_service_text;
      TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceText == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy_divider;
      TextView termsAndPrivacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyDivider == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The FrameLayout cast throws
      // ClassCastException if the root is of another type.
      return new MmMarketingPromoDialogFragmentBinding((FrameLayout) rootView, contentContainer, bottomContentContainer, closeButton, headerImage, titleText, subtitleText, featuresContainer, promoTitleText, promoPriceText, promoButton, promoButtonText, restoreButton, restoreButtonText, legalInfoText, termsOfServiceText, termsAndPrivacyDivider, privacyPolicyText);
    }
    // getResourceName gives the name in package:type/entry form, ending for example in
    // id/close_button, so the message names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required child fails binding
    // outright instead of producing a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
