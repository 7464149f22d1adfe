/*
 * Fixed start coordinates that InitialLocationQuery returns when no location is saved or the saved
 * JSON yields null.
 */
package app.prefs

import com.ixteren.data.provider.prefs.InitialLocationData

internal object DefaultLocation {
    val defaultLocation = InitialLocationData(
        latitude = 34.04999999,
        longitude = -118.239999999,
    )
}
