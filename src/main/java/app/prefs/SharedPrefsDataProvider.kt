package app.prefs

import android.content.Context
import android.content.SharedPreferences

import app.ui.ScopeProvider
import com.ixteren.data.provider.prefs.InitialLocationData
import com.ixteren.data.provider.prefs.MapConfigData

import com.squareup.moshi.Moshi

class SharedPrefsDataProvider(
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

    /** Stores the map config that MapConfigQuery reads back. */
    suspend fun writeMapConfig(data: MapConfigData) = MapConfigSaver(this, data)()

    /** Stores the place the map starts at next time. */
    suspend fun saveInitialLocation(data: InitialLocationData) = InitialLocationSaver(this, data)()
}
