/*
 * Encodes preferences to JSON with Moshi and passes them to StringAppender under the prefsData key
 * that PreferencesQuery reads. This runs in the provider's io() context, looking up the adapter on
 * each call.
 */
package app.prefs

import app.support.StringAppender
import com.ixteren.data.provider.prefs.PreferencesData
import kotlinx.coroutines.withContext

internal class PreferencesSaver(
    private val provider: SharedPrefsDataProvider,
    private val data: PreferencesData,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        StringAppender.putString(
            provider.prefs,
            "prefsData",
            provider.moshi.adapter(PreferencesData::class.java).toJson(data),
        )
    }
}
