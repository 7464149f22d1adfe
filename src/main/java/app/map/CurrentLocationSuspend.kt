package app.map

import app.ui.UnitFormats
import app.weather.map.Condition
import app.weather.map.DayNight

class CurrentLocationSuspend(private val mapFragment: MapFragment, private val info: LocationInfo) {
  suspend fun run() {
    val m = mapFragment
    val a1 = info.location
    // With no condition nothing is set, so the "--" placeholder stays.
    val b1: Condition = m.fetchCurrentCondition.invoke(a1) ?: return
    val binding = m.binding
    binding?.timeText?.setText(UnitFormats.formatDegrees(b1.temperature))
    binding?.iconImage?.setImageResource(m.getIconForCondition.conditionIcon(b1.icon, DayNight.DAY))
  }
}
