/*
 * Encodes a map config to JSON with Moshi and hands it to StringAppender under the key
 * MapConfigQuery reads. SharedPrefsDataProvider.writeMapConfig runs one per call.
 */
package app.prefs

import app.support.StringAppender
import com.ixteren.data.provider.prefs.MapConfigData
import kotlinx.coroutines.withContext

internal class MapConfigSaver(
    private val provider: SharedPrefsDataProvider,
    private val data: MapConfigData,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        StringAppender.putString(
            provider.prefs,
            "mapConfigData",
            provider.moshi.adapter(MapConfigData::class.java).toJson(data),
        )
    }
}
