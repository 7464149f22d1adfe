/*
 * Reads the saved current session number in the provider's io() context, giving 0 when none was
 * saved.
 */
package app.prefs

import kotlinx.coroutines.withContext

internal class CurrentSessionQuery(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke(): Int = withContext(
        context = provider.dispatcher.io(),
    ) {
        provider.prefs.getInt("currentSession", 0)
    }
}
