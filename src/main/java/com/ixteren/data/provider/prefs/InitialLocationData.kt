/*
 * Latitude and longitude pair, marked for a Moshi-generated JSON adapter.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialLocationData(val latitude: Double, val longitude: Double)
