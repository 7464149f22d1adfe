package app.prefs

import com.ixteren.data.provider.prefs.PreferencesData

/**
 * Fallback PreferencesQuery returns when prefsData is missing, empty or decodes to null.
 */
internal object DefaultPreferences {
    val defaultPreferences = PreferencesData(
        temperatureUnit = "IMPERIAL",
        use24HourClock = true,
        maxLoopsDuration = "F_12_HOURS",
    )
}
