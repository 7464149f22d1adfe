/*
 * Writes the given session number under the key CurrentSessionQuery reads; apply() changes memory
 * at once and queues the disk write.
 */
package app.prefs

import kotlinx.coroutines.withContext

internal class CurrentSessionSaver(
    private val provider: SharedPrefsDataProvider,
    private val session: Int,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        provider.prefs.edit().putInt("currentSession", session).apply()
    }
}
