/*
 * Installed as the default handler, it logs a crash's stack trace and then passes the exception on
 * unchanged.
 */
package app.logs

import android.content.Context

/**
 * The app's default uncaught-exception handler: writes the exception's stack trace to the log
 * file, so the next support email carries it, and then hands the exception on to [previous].
 */
class CrashHandler(
    context: Context,
    private val previous: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    /**
     * The application context is kept, so a handler that lives for the whole process holds no
     * activity.
     */
    private val context: Context = context.applicationContext ?: context

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while logging must not stop the exception from reaching the previous handler.
        try {
            LogHelper.log(context, 'E', "Crash", "Uncaught exception in thread ${thread.name}\n" + throwable.stackTraceToString())
            // Lines sit only in memory until flushed, and the process is about to end, so the
            // trace is written now.
            LogHelper.flushLogs(context)
        } catch (e: Throwable) {
            // The log is lost; the crash still goes on
        }
        // Runs whether or not logging succeeded, so the previous handler sees every exception.
        previous.uncaughtException(thread, throwable)
    }
}
