/*
 * Sets the onboarding flag that OnboardingSeenQuery reads; it only writes true, so it cannot clear
 * the flag.
 */
package app.prefs

import kotlinx.coroutines.withContext

internal class OnboardingSeenSaver(
    private val provider: SharedPrefsDataProvider,
) {
    suspend operator fun invoke() = withContext(
        context = provider.dispatcher.io(),
    ) {
        provider.prefs.edit().putBoolean("hasSeenOnboarding", true).apply()
    }
}
