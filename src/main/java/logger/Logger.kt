/*
 * Writes the app's log lines to Android's log at debug level; @JvmStatic lets Java code call it as
 * a static method.
 */
package logger

import android.util.Log

/**
 * The log that the logging extensions write to: one debug line under the caller's tag.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
