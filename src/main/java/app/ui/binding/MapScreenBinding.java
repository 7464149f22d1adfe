package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wsi.mapsdk.map.WSIMapView;

/**
 * Binding for the map screen that holds every view it references. Field order differs from
 * constructor order, so read the constructor signature rather than the field list.
 */
public final class MapScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout legendContainer;

  @NonNull
  public final WSIMapView mapView;

  @NonNull
  public final ImageButton layersButton;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton compassButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SeekBar timelineSeekBar;

  @NonNull
  public final FrameLayout timelineContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dimView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dateText;

  /**
   * Callers must pass arguments in exactly this order. Many parameters share a type: nine
   * ImageButtons, four TextViews, three FrameLayouts and three plain Views. Swapping two of the
   * same type still compiles but binds the wrong view to a field, and nothing checks it at
   * runtime.
   */
  public MapScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull View dimView, @NonNull ImageButton layersButton,
      @NonNull FrameLayout legendContainer, @NonNull ImageButton locationButton,
      @NonNull ImageButton nextButton, @NonNull ImageButton previousButton,
      @NonNull ImageButton compassButton, @NonNull ImageButton zoomOutButton,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton shareButton,
      @NonNull ImageButton settingsButton, @NonNull Button retryButton,
      @NonNull FrameLayout controlsContainer, @NonNull FrameLayout timelineContainer,
      @NonNull ImageView iconImage, @NonNull TextView statusText, @NonNull View dividerView,
      @NonNull ImageView logoImage, @NonNull WSIMapView mapView,
      @NonNull ProgressBar loadingIndicator, @NonNull SeekBar timelineSeekBar,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.dimView = dimView;
    this.layersButton = layersButton;
    this.legendContainer = legendContainer;
    this.locationButton = locationButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.compassButton = compassButton;
    this.zoomOutButton = zoomOutButton;
    this.zoomInButton = zoomInButton;
    this.shareButton = shareButton;
    this.settingsButton = settingsButton;
    this.retryButton = retryButton;
    this.controlsContainer = controlsContainer;
    this.timelineContainer = timelineContainer;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.mapView = mapView;
    this.loadingIndicator = loadingIndicator;
    this.timelineSeekBar = timelineSeekBar;
    this.timeText = timeText;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  /**
   * Returns the constraint layout, not the map view, so code attaching this screen to a parent
   * must use this root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
