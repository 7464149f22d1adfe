/*
 * Adds one to the persisted open counter on each call and mirrors the new total into the static
 * counter that appOpenCount() returns.
 */
package app.appopen

/**
 * The app-open step of the upgrade prompt: counts the open, so that MapFragment's prompt on app
 * open goes by the number of opens across starts ([AppOpenFlowHelper.appOpenCount]).
 */
class AppOpenFlowCallback(val helper: AppOpenFlowHelper) {
    /** Adds this open to the stored count and makes the result the current app-open count. */
    fun onAppOpen() {
        val prefs = helper.preferencesRepository.dataProvider.prefs
        // A missing key reads as 0, so the first open ever stores 1.
        val count = prefs.getLong(AppOpenFlowHelper.APP_OPEN_COUNT_KEY, 0L) + 1
        // apply writes to disk later. The static copy set next is what reads in this process see
        // straight away.
        prefs.edit().putLong(AppOpenFlowHelper.APP_OPEN_COUNT_KEY, count).apply()
        AppOpenFlowHelper.currentAppOpenCount = count
    }
}
