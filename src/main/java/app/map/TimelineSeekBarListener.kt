/*
 * Maps the timeline seek bar onto playback frames. A touch stops looping, and each 0–100 progress
 * value is scaled onto the frame count the fragment last received.
 */
package app.map

import android.widget.SeekBar
import kotlin.math.roundToInt

class TimelineSeekBarListener(private val mapFragment: MapFragment) : SeekBar.OnSeekBarChangeListener {

  override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
    val position = bar?.progress ?: 0
    // For 7 steps and progress 50, 6 × 50 / 100 = 3.0 gives frame 3. fromUser is not checked, so
    // progress set in code also moves the frame.
    val frame = ((mapFragment.totalPlaySteps - 1) * position / 100.0f).roundToInt()
    mapFragment.getMap()?.setActiveRasterLayerTilesFrame(frame)
    mapFragment.analytics.tracker.logEvent(null, "timeline_slider_move")
  }

  override fun onStartTrackingTouch(bar: SeekBar?) {
    mapFragment.resetPlayback()
  }

  override fun onStopTrackingTouch(bar: SeekBar?) {}
}
