/*
 * Reports whether onboarding was marked seen, reading in the provider's io() context and
 * defaulting to false.
 */
package app.prefs

import kotlinx.coroutines.withContext

internal class OnboardingSeenQuery(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        provider.prefs.getBoolean("hasSeenOnboarding", false)
    }
}
