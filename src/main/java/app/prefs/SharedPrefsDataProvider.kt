package app.prefs

import android.content.Context
import android.content.SharedPreferences

import app.ui.ScopeProvider

import com.squareup.moshi.Moshi

internal class SharedPrefsDataProvider(
    context: Context,
    internal val moshi: Moshi,
    internal val dispatcher: ScopeProvider,
) {
    /**
     * Every query and saver shares this one file, so keys must stay distinct across them.
     */
    internal val prefs: SharedPreferences = context.getSharedPreferences(
        "prefsProvider",
        Context.MODE_PRIVATE,
    )
}
