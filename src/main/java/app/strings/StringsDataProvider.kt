package app.strings

import android.content.Context

/**
 * Gives the repositories the context their string resources are read from.
 */
class StringsDataProvider(val context: Context)
