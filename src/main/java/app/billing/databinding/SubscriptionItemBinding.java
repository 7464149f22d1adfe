/*
 * Holds references to one option card's views so callers reach them as fields instead of looking
 * them up again. The class does no lookup itself: its public constructor takes views that were
 * already found, and getRoot returns the card.
 */
package app.billing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one subscription option card (layout mm_billing_subscription_option_view, a merge
 * whose parent, the card view itself, is the root). The card looks its views up and builds this.
 */
public final class SubscriptionItemBinding implements ViewBinding {
  /**
   * The card view itself, reached only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView textBadge;

  @NonNull
  public final AppCompatTextView textCrossedOutPrice;

  @NonNull
  public final AppCompatTextView textOriginalPrice;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Every argument is stored as given and nothing checks that the views sit under rootView. The
   * caller must pass views from the same card, or updates will go to the wrong views.
   */
  public SubscriptionItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout mainContentContainer, @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatTextView textBadge, @NonNull AppCompatTextView textCrossedOutPrice,
      @NonNull AppCompatTextView textOriginalPrice, @NonNull AppCompatTextView textPrice,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.mainContentContainer = mainContentContainer;
    this.radioButton = radioButton;
    this.textBadge = textBadge;
    this.textCrossedOutPrice = textCrossedOutPrice;
    this.textOriginalPrice = textOriginalPrice;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
