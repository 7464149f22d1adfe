/*
 * Gives typed access to the centred modal's ten child views, looked up by id once under a
 * FrameLayout root. inflate creates the view tree and delegates to bind. bind either returns a
 * binding whose fields are all non-null or throws, naming the first missing id in field order.
 */
package io.torverel.marketing.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.torverel.marketing.promo.R;

/**
 * View binding for mm_marketing_promo_modal_dialog_fragment: the centred marketing modal.
 */
public final class MmMarketingPromoModalDialogFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout's root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * buttonsContainer and both FrameLayout buttons with their text views are required, so a
   * one-button modal still needs all of them in the layout.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final TextView rightButtonText;

  /**
   * Private; bind is the only caller and passes only found views.
   */
  private MmMarketingPromoModalDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView headerImage,
      @NonNull TextView headerTitleText,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull LinearLayout buttonsContainer,
      @NonNull FrameLayout leftButton,
      @NonNull TextView leftButtonText,
      @NonNull FrameLayout rightButton,
      @NonNull TextView rightButtonText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.headerTitleText = headerTitleText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonsContainer = buttonsContainer;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.rightButton = rightButton;
    this.rightButtonText = rightButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmMarketingPromoModalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmMarketingPromoModalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. Adding to parent is done by hand below, before
    // binding.
    View root = inflater.inflate(R.layout.mm_marketing_promo_modal_dialog_fragment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing child is reported by its resource name. */
  @NonNull
  public static MmMarketingPromoModalDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and the throw below reads it after a break.
    int id;
    // Any break leaves this block for the error path; only a full pass reaches the return inside.
    missingId: {
      // Checked in declaration order, so with both header_image and left_button missing,
      // header_image is the one reported.
      id = R.id.close_button;
      // A null from findChildViewById means no view under the root carries this id.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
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

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.left_button;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_button_text;
      TextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.right_button;
      FrameLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_text;
      TextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonText == null) {
        break missingId;
      }

      // All ten lookups passed. The cast throws ClassCastException for any root type other than
      // FrameLayout.
      return new MmMarketingPromoModalDialogFragmentBinding((FrameLayout) rootView, closeButton, headerImage, headerTitleText, titleText, subtitleText, buttonsContainer, leftButton, leftButtonText, rightButton, rightButtonText);
    }
    // Turns the numeric id into its resource name so the message names the view, ending for
    // example in id/right_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
