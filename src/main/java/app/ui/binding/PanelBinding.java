/*
 * Holds a panel's root view together with its FrameLayout container and ImageButton close button,
 * all supplied through the constructor; getRoot returns the root, which is typed only as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageButton closeButton;

  public PanelBinding(@NonNull View rootView, @NonNull FrameLayout containerLayout,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
