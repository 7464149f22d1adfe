package app.map

import android.widget.SeekBar
import kotlin.math.roundToInt

class TimelineSeekBarListener(private val mapFragment: MapFragment) : SeekBar.OnSeekBarChangeListener {

  override fun onProgressChanged(bar: SeekBar?, i: Int, z: Boolean) {
    val i1 = bar?.progress ?: 0
    val a1 = mapFragment
    // Maps progress 0–100 onto frames 0..totalPlaySteps-1. For example, 12 steps at 50 gives 5.5,
    // which rounds to 6.
    val c1 = ((a1.totalPlaySteps - 1) * i1 / 100.0f).roundToInt()
    val map = a1.getMap()
    map?.setActiveRasterLayerTilesFrame(c1)
    // Logged on every progress change, whatever its source.
    a1.analytics.tracker.logEvent(null, "timeline_slider_move")
  }

  override fun onStartTrackingTouch(bar: SeekBar?) {
    // Touching the slider resets playback before the user scrubs.
    mapFragment.resetPlayback()
  }

  override fun onStopTrackingTouch(bar: SeekBar?) {}
}
