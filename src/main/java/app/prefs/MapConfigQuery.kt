/*
 * Loads the saved map config by decoding JSON in the provider's io() context, returning
 * DefaultMapConfig when the key is missing or empty.
 */
package app.prefs

import com.ixteren.data.provider.prefs.MapConfigData
import kotlinx.coroutines.withContext

internal class MapConfigQuery(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke(): MapConfigData =
        withContext(provider.dispatcher.io()) {
            val result = provider.prefs.getString("mapConfigData", null)

            if (result.isNullOrEmpty()) {
                DefaultMapConfig.defaultMapConfig
            } else {
                // A stored JSON null decodes to null, which also falls back to the default.
                provider.moshi.adapter(MapConfigData::class.java).fromJson(result)
                    ?: DefaultMapConfig.defaultMapConfig
            }
        }
}
