/*
 * Loads user preferences by decoding JSON under the prefsData key in the provider's io() context,
 * using DefaultPreferences when the key is absent or empty.
 */
package app.prefs

import com.ixteren.data.provider.prefs.PreferencesData
import kotlinx.coroutines.withContext

internal class PreferencesQuery(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke(): PreferencesData =
        withContext(provider.dispatcher.io()) {
            val result = provider.prefs.getString("prefsData", null)

            if (result.isNullOrEmpty()) {
                DefaultPreferences.defaultPreferences
            } else {
                // Moshi's fromJson gives null for a stored JSON null, which also yields the
                // defaults.
                provider.moshi.adapter(PreferencesData::class.java).fromJson(result)
                    ?: DefaultPreferences.defaultPreferences
            }
        }
}
