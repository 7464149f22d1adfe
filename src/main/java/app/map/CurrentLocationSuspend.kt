/*
 * Fetches the current condition for the given location and shows its formatted temperature and day
 * icon on the map screen; a null condition, or a destroyed view, changes nothing.
 */
package app.map

import app.ui.UnitFormats
import app.weather.map.Condition
import app.weather.map.DayNight

class CurrentLocationSuspend(private val mapFragment: MapFragment, private val info: LocationInfo) {
  suspend fun run() {
    val condition: Condition = mapFragment.fetchCurrentCondition.invoke(info.location) ?: return
    val binding = mapFragment.binding
    binding?.timeText?.setText(UnitFormats.formatDegrees(condition.temperature))
    binding?.iconImage?.setImageResource(mapFragment.getIconForCondition.conditionIcon(condition.icon, DayNight.DAY))
  }
}
