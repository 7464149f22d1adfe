/*
 * Converts InitialLocationData to and from a JSON object with latitude and longitude keys, using
 * one Double adapter for both coordinates. Reading collects each coordinate into a nullable local
 * and builds the object only after the JSON object closes. Writing emits both keys in a fixed
 * order.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitialLocationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitialLocationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): InitialLocationData {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are then skipped; a repeated key overwrites the earlier value, and an
            // explicit JSON null throws rather than being stored.
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A coordinate still null here never appeared in the JSON, so reading fails with a
        // missing-property error instead of defaulting to 0.0.
        return InitialLocationData(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude",
                reader),
            longitude = longitude ?: throw Util.missingProperty("longitude",
                "longitude", reader)
        )
    }

    /**
     * A null value is rejected; wrapping this adapter with nullSafe() lets a null be written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: InitialLocationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("InitialLocationData").append(')') }
}
