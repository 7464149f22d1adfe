/*
 * Measurement system, auto-sleep flag and time format settings, marked for Moshi JSON adapter
 * generation.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencesData(
    val measurementSystem: String,
    val autoSleep: Boolean,
    val timeFormat: String
)
