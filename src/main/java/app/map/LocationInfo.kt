/*
 * Holds a map location with a zoom level (default 15.0) and whether it came from GPS, with value
 * equality over all three fields.
 */
package app.map

import androidx.compose.runtime.internal.StabilityInferred
import app.weather.map.Location

@StabilityInferred(parameters = 0)
class LocationInfo(
    val location: Location,
    val zoom: Double = 15.0,
    val isGpsLocation: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocationInfo) {
            return false
        }
        if (location != other.location) {
            return false
        }
        // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches zoom.hashCode, so equal objects hash equally.
        if (zoom.compareTo(other.zoom) != 0) {
            return false
        }
        if (isGpsLocation != other.isGpsLocation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + (if (isGpsLocation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LocationInfo(location=${location}, zoom=$zoom, isGpsLocation=${isGpsLocation})"
    }

}
