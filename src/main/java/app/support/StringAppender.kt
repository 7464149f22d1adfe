/*
 * A one-call helper around a SharedPreferences string edit.
 */
package app.support

import android.content.SharedPreferences

/**
 * Writes one string into SharedPreferences.
 */
object StringAppender {
    /**
     * Stores [value] under [key]; apply() updates memory at once and writes to disk in the
     * background.
     */
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        // apply() reports no failure, so a failed disk write goes unnoticed by the caller.
        prefs.edit().putString(key, value).apply()
    }
}
