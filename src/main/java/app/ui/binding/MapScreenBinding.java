/*
 * Holds references to the views of a map screen: a ConstraintLayout root, a WSIMapView, a set of
 * ImageButtons and a retry Button, a seek bar with time and date text, and several containers,
 * images and labels. The class only stores what its constructor receives. It has no inflate or
 * bind method, so whoever builds it must already have found every view.
 */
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

public final class MapScreenBinding implements ViewBinding {
  /**
   * This is the view getRoot hands out; every other field is a separate reference the constructor
   * receives, not one looked up from this root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * frameView, borderView and separator are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View frameView;

  @NonNull
  public final View borderView;

  @NonNull
  public final ImageButton dividerView;

  @NonNull
  public final FrameLayout legendContainer;

  @NonNull
  public final ImageButton layersButton;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageButton compassButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton loopButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final FrameLayout timelineContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconImage;

  /**
   * The only field whose type comes from outside the android and androidx packages; it comes from
   * the com.wsi.mapsdk package.
   */
  @NonNull
  public final WSIMapView mapView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Because this is a SeekBar, progress changes are observed through setOnSeekBarChangeListener
   * rather than a click listener.
   */
  @NonNull
  public final SeekBar timelineSeekBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Takes all 26 views in the same order as the fields and assigns each one directly, with no
   * lookup or null check of its own.
   */
  public MapScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull View frameView, @NonNull View borderView,
      @NonNull ImageButton dividerView, @NonNull FrameLayout legendContainer,
      @NonNull ImageButton layersButton, @NonNull ImageButton zoomInButton,
      @NonNull ImageButton zoomOutButton, @NonNull ImageButton compassButton,
      @NonNull ImageButton settingsButton, @NonNull ImageButton shareButton,
      @NonNull ImageButton loopButton, @NonNull ImageButton playButton,
      @NonNull Button retryButton, @NonNull FrameLayout overlayView,
      @NonNull FrameLayout timelineContainer, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull View separator, @NonNull ImageView iconImage,
      @NonNull WSIMapView mapView, @NonNull ProgressBar loadingIndicator,
      @NonNull SeekBar timelineSeekBar, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.frameView = frameView;
    this.borderView = borderView;
    this.dividerView = dividerView;
    this.legendContainer = legendContainer;
    this.layersButton = layersButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.compassButton = compassButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.loopButton = loopButton;
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.overlayView = overlayView;
    this.timelineContainer = timelineContainer;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.separator = separator;
    this.iconImage = iconImage;
    this.mapView = mapView;
    this.loadingIndicator = loadingIndicator;
    this.timelineSeekBar = timelineSeekBar;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ViewBinding root is therefore the ConstraintLayout passed first to the constructor.
    return rootLayout;
  }
}
