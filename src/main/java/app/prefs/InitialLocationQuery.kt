/*
 * Loads the saved start location by decoding JSON from shared preferences in the provider's io()
 * context. It returns DefaultLocation when nothing usable is stored.
 */
package app.prefs

import com.ixteren.data.provider.prefs.InitialLocationData
import kotlinx.coroutines.withContext

internal class InitialLocationQuery(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke(): InitialLocationData =
        withContext(provider.dispatcher.io()) {
            val result = provider.prefs.getString("initialLocationData", null)
            val safeDefault = DefaultLocation.defaultLocation

            if (result.isNullOrEmpty()) {
                safeDefault
            } else {
                // Moshi's fromJson gives null for a stored JSON null, so that case also gets the
                // default.
                provider.moshi.adapter(InitialLocationData::class.java).fromJson(result) ?: safeDefault
            }
        }
}
