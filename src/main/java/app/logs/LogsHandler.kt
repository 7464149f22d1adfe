/*
 * Makes a snapshot of the live log for attaching. It flushes the buffer, then copies or clears the
 * export file. Callers reach it through the Provider object, which builds a handler on the
 * application context.
 */
package app.logs

import android.content.Context

import java.io.File

/**
 * Hands out the log as a file of its own, `files/exported_logs.txt`, for a support email to attach
 * while the app keeps writing to the live log.
 */
class LogsHandler private constructor(private val context: Context) {

    /**
     * Flushes the pending lines and copies the log into the export file. With no log yet, an old
     * export is deleted and the returned file does not exist, so the caller attaches nothing.
     */
    fun exportLogFile(): File {
        // The flush must come first, or lines still in memory would be missing from the copy.
        LogHelper.flushLogs(context)
        val exported = File(context.filesDir, "exported_logs.txt")
        val log = LogHelper.logFile(context)
        if (log.exists()) {
            // The copy replaces any earlier export.
            log.copyTo(exported, overwrite = true)
        } else {
            exported.delete()
        }
        return exported
    }

    /** The form callers reach a handler through; a handler holds no state, so each call makes one. */
    object Provider {
        /**
         * Uses the application context when there is one, so no handler keeps an activity alive.
         */
        fun get(context: Context): LogsHandler = LogsHandler(context.applicationContext ?: context)
    }

    companion object {
        @JvmField
        val provider: Provider = Provider
    }
}
