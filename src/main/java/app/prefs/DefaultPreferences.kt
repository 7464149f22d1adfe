/*
 * Fallback settings that PreferencesQuery returns when none are saved or the saved JSON yields
 * null.
 */
package app.prefs

import com.ixteren.data.provider.prefs.PreferencesData

internal object DefaultPreferences {
    val defaultPreferences = PreferencesData(
        measurementSystem = "IMPERIAL",
        autoSleep = true,
        timeFormat = "F_12_HOURS",
    )
}
