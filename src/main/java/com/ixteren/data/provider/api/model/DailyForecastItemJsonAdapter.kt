/*
 * Converts DailyForecastItem to and from a JSON object with Moshi. Reading matches each key
 * against a fixed option table and stores its value in a local variable. The item is built only
 * after the object closes, so a missing or null required field raises an error that names it.
 * Writing emits every field under the same key names.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyForecastItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyForecastItem>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order. For example, a "date" key yields 4 and lands in the date
     * variable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text_description", "sky_cov_pct", "pop", "high", "date",
            "day", "sunrise", "wx", "wind_speed", "wind_dir",
            "wind_speed_units", "temp_units", "sunset", "low", "icon",
            "icon_code", "narrative",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text_description")
    /**
     * Both adapters come from the same Moshi lookup for String. The required branches reject a
     * null result themselves, while results from this one are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "wx")

    /**
     * Every local starts as null, so after the loop a null required variable means its key was
     * absent. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DailyForecastItem {
        var text_description: String? = null
        var sky_cov_pct: String? = null
        var pop: String? = null
        var high: String? = null
        var date: String? = null
        var day: String? = null
        var sunrise: String? = null
        var wx: String? = null
        var wind_speed: String? = null
        var wind_dir: String? = null
        var wind_speed_units: String? = null
        var temp_units: String? = null
        var sunset: String? = null
        var low: String? = null
        var icon: String? = null
        var icon_code: String? = null
        var narrative: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once through unexpectedNull, with the
                // field name and reader path. It does not wait for the missing-property check.
                0 -> text_description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text_description", "text_description", reader)
                1 -> sky_cov_pct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sky_cov_pct", "sky_cov_pct", reader)
                2 -> pop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pop", "pop", reader)
                3 -> high = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high", "high", reader)
                4 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                5 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                6 -> sunrise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunrise", "sunrise", reader)
                // Optional fields keep whatever the adapter returns, so an explicit JSON null and
                // an absent key both end up as null.
                7 -> wx = nullableStringAdapter.fromJson(reader)
                8 -> wind_speed = nullableStringAdapter.fromJson(reader)
                9 -> wind_dir = nullableStringAdapter.fromJson(reader)
                10 -> wind_speed_units = nullableStringAdapter.fromJson(reader)
                11 -> temp_units = nullableStringAdapter.fromJson(reader)
                12 -> sunset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunset", "sunset", reader)
                13 -> low = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "low", reader)
                14 -> icon = nullableStringAdapter.fromJson(reader)
                15 -> icon_code = nullableStringAdapter.fromJson(reader)
                16 -> narrative = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A name not in the table yields -1. Both the name and its whole value,
                    // including any nested object or array, are skipped so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here was never present, so missingProperty throws.
        // The Elvis checks run in argument order, so the first absent field in this list is the
        // one reported.
        return DailyForecastItem(
            text_description = text_description ?: throw Util.missingProperty("text_description", "text_description", reader),
            sky_cov_pct = sky_cov_pct ?: throw Util.missingProperty("sky_cov_pct", "sky_cov_pct", reader),
            pop = pop ?: throw Util.missingProperty("pop", "pop", reader),
            high = high ?: throw Util.missingProperty("high", "high", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            day = day ?: throw Util.missingProperty("day", "day", reader),
            sunrise = sunrise ?: throw Util.missingProperty("sunrise", "sunrise", reader),
            wx = wx,
            wind_speed = wind_speed,
            wind_dir = wind_dir,
            wind_speed_units = wind_speed_units,
            temp_units = temp_units,
            sunset = sunset ?: throw Util.missingProperty("sunset", "sunset", reader),
            low = low ?: throw Util.missingProperty("low", "low", reader),
            icon = icon,
            icon_code = icon_code,
            narrative = narrative,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DailyForecastItem?,
    ) {
        // A null value cannot be written as an object, so this throws. A caller that needs null
        // output has to use the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table. A null optional value goes
        // through the nullable adapter as a JSON null, which the writer may drop unless it is set
        // to serialize nulls.
        writer.beginObject()
        writer.name("text_description")
        stringAdapter.toJson(writer, value.text_description)
        writer.name("sky_cov_pct")
        stringAdapter.toJson(writer, value.sky_cov_pct)
        writer.name("pop")
        stringAdapter.toJson(writer, value.pop)
        writer.name("high")
        stringAdapter.toJson(writer, value.high)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("sunrise")
        stringAdapter.toJson(writer, value.sunrise)
        writer.name("wx")
        nullableStringAdapter.toJson(writer, value.wx)
        writer.name("wind_speed")
        nullableStringAdapter.toJson(writer, value.wind_speed)
        writer.name("wind_dir")
        nullableStringAdapter.toJson(writer, value.wind_dir)
        writer.name("wind_speed_units")
        nullableStringAdapter.toJson(writer, value.wind_speed_units)
        writer.name("temp_units")
        nullableStringAdapter.toJson(writer, value.temp_units)
        writer.name("sunset")
        stringAdapter.toJson(writer, value.sunset)
        writer.name("low")
        stringAdapter.toJson(writer, value.low)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("icon_code")
        nullableStringAdapter.toJson(writer, value.icon_code)
        writer.name("narrative")
        nullableStringAdapter.toJson(writer, value.narrative)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyForecastItem)"
}
