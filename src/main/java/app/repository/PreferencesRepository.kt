/*
 * Turns the stored strings and flags into Preferences and back, using one query or saver object
 * per call. Every save is followed by a call to each registered listener.
 */
package app.repository

import app.prefs.CurrentSessionQuery
import app.prefs.CurrentSessionSaver
import app.prefs.OnboardingSeenQuery
import app.prefs.OnboardingSeenSaver
import app.prefs.PreferencesQuery
import app.prefs.PreferencesSaver
import app.prefs.SharedPrefsDataProvider
import app.weather.map.MeasurementSystem
import app.weather.map.Preferences
import app.weather.map.TimeFormat
import com.ixteren.data.provider.prefs.PreferencesData

/**
 * The user's settings (units, auto-sleep, clock), the onboarding flag and the session counter,
 * stored through [dataProvider]. Each saved change is handed to [listeners].
 */
class PreferencesRepository(internal val dataProvider: SharedPrefsDataProvider) {

    /** Called on the saving thread with the new preferences after each [save]. */
    val listeners: MutableList<(Preferences) -> Unit> = mutableListOf()

    /**
     * Stored names go through valueOf, which throws IllegalArgumentException when a name matches
     * no constant.
     */
    suspend fun fetchPrefs(): Preferences = PreferencesQuery(dataProvider)().let {
        // Enum names are stored, so renaming a MeasurementSystem or TimeFormat constant makes
        // older stored values fail here.
        Preferences(MeasurementSystem.valueOf(it.measurementSystem), it.autoSleep, TimeFormat.valueOf(it.timeFormat))
    }

    suspend fun save(preferences: Preferences) {
        // Enums are stored by name, the form fetchPrefs reads back with valueOf.
        PreferencesSaver(
            dataProvider,
            PreferencesData(preferences.measurementSystem.name, preferences.autoSleep, preferences.timeFormat.name),
        )()
        // Listeners run only after the write has returned. Iterating a copy lets a listener remove
        // itself during the call.
        listeners.toList().forEach { it(preferences) }
    }

    suspend fun hasSeenOnboarding(): Boolean = OnboardingSeenQuery(dataProvider)()

    suspend fun setHasSeenOnboarding() = OnboardingSeenSaver(dataProvider)()

    /** Counts this start of the app as one more session. */
    suspend fun updateCurrentSession() =
        CurrentSessionSaver(dataProvider, CurrentSessionQuery(dataProvider)() + 1)()
}
