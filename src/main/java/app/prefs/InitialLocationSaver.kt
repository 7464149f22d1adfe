/*
 * Encodes a start location to JSON with Moshi and hands it to StringAppender under the key
 * InitialLocationQuery reads. This runs in the provider's io() context, and
 * SharedPrefsDataProvider.saveInitialLocation builds and runs one per call.
 */
package app.prefs

import app.support.StringAppender
import com.ixteren.data.provider.prefs.InitialLocationData
import kotlinx.coroutines.withContext

internal class InitialLocationSaver(
    private val provider: SharedPrefsDataProvider,
    private val data: InitialLocationData,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        StringAppender.putString(
            provider.prefs,
            "initialLocationData",
            provider.moshi.adapter(InitialLocationData::class.java).toJson(data),
        )
    }
}
