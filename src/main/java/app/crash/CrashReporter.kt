/*
 * Installed as an uncaught-exception handler, it records one preference value and then passes the
 * exception to the handler it captured when it was constructed; it keeps no other state.
 */
package app.crash

import android.content.Context

/**
 * Marks the session that crashed: on an uncaught exception it copies `currentSession` into
 * `lastSessionWithCrash` in the "data" preferences, which the rating pre-prompt reads to stay
 * away from a crash session and the one after it. The exception then goes to the default handler
 * that was in place when this reporter was made, so the app still crashes as the platform does it.
 */
class CrashReporter(context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Keeps the application context so that a handler living as long as the process holds no
     * activity. The given context is used only when there is no application context.
     */
    private val context: Context = context.applicationContext ?: context

    /**
     * Read once at construction, so the reporter must be made before it is installed as the
     * default, or it would capture itself.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // commit, not apply: the process is about to end, so the write must land before it does.
        try {
            val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
            // currentSession reads as 0 when absent, so a crash before any session was counted
            // marks session 0.
            prefs.edit().putLong("lastSessionWithCrash", prefs.getLong("currentSession", 0L)).commit()
        } catch (e: Throwable) {
            // The mark is lost; the crash still goes on
        }
        // The identity check stops a reporter that captured itself from calling itself without
        // end. With no previous handler, the method just returns.
        if (previous !== this) previous?.uncaughtException(thread, throwable)
    }
}
