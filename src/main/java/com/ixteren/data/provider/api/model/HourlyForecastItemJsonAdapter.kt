/*
 * Converts one hourly forecast JSON object to and from a HourlyForecastItem whose seventeen values
 * are all strings. fromJson accepts keys in any order: it matches each name against a fixed option
 * table, uses the returned index to pick a branch, and stores the value in a local variable. The
 * item is built only after the object closes. Fifteen keys must be present and non-null, while
 * wind_dir_degrees and wind_dir may be absent or null. toJson writes all seventeen keys back in a
 * fixed order, and both directions hand string handling to two adapters obtained from the Moshi
 * instance.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HourlyForecastItemJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyForecastItem>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson (0 for "day"
   * through 16 for "icon_code") depend on this exact order. Inserting a name shifts every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "datetime", "time",
      "day_night", "pop", "sky_cov_pct", "wind_dir_degrees", "wind_dir", "wx", "wind_speed",
      "wind_speed_units", "temp", "temp_units", "dewp", "dewp_units", "icon", "icon_code")

  /**
   * Shared by all fifteen required keys, not just day. It can still return null for a JSON null,
   * which is why each required branch checks the result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * Reads the same String type but is typed nullable, and is used only for wind_dir_degrees and
   * wind_dir. A JSON null there is stored as null instead of causing an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "wind_dir_degrees")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HourlyForecastItem").append(')') }

  /**
   * Reading {"day":"Mon","wx":null,...} throws at wx as soon as the null is read. An object that
   * simply lacks "temp" reads to the end and throws when the item is built. If a key repeats, its
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): HourlyForecastItem {
    // Every slot starts null. A required slot still null after the loop means its key never
    // appeared, because an explicit null would already have thrown inside the loop.
    var day: String? = null
    var datetime: String? = null
    var time: String? = null
    var day_night: String? = null
    var pop: String? = null
    var sky_cov_pct: String? = null
    var wind_dir_degrees: String? = null
    var wind_dir: String? = null
    var wx: String? = null
    var wind_speed: String? = null
    var wind_speed_units: String? = null
    var temp: String? = null
    var temp_units: String? = null
    var dewp: String? = null
    var dewp_units: String? = null
    var icon: String? = null
    var icon_code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          day = stringAdapter.fromJson(reader)
          // Reports an explicit null immediately, with the reader's current path. This is distinct
          // from the missingProperty error for an absent key.
          if (day == null) {
            throw Util.unexpectedNull("day", "day", reader)
          }
        }
        1 -> {
          datetime = stringAdapter.fromJson(reader)
          if (datetime == null) {
            throw Util.unexpectedNull("datetime", "datetime", reader)
          }
        }
        2 -> {
          time = stringAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
        }
        3 -> {
          day_night = stringAdapter.fromJson(reader)
          if (day_night == null) {
            throw Util.unexpectedNull("day_night", "day_night", reader)
          }
        }
        4 -> {
          pop = stringAdapter.fromJson(reader)
          if (pop == null) {
            throw Util.unexpectedNull("pop", "pop", reader)
          }
        }
        5 -> {
          sky_cov_pct = stringAdapter.fromJson(reader)
          if (sky_cov_pct == null) {
            throw Util.unexpectedNull("sky_cov_pct", "sky_cov_pct", reader)
          }
        }
        // There is no check here, so an explicit null and an absent key both leave the property
        // null.
        6 -> wind_dir_degrees = nullableStringAdapter.fromJson(reader)
        7 -> wind_dir = nullableStringAdapter.fromJson(reader)
        8 -> {
          wx = stringAdapter.fromJson(reader)
          if (wx == null) {
            throw Util.unexpectedNull("wx", "wx", reader)
          }
        }
        9 -> {
          wind_speed = stringAdapter.fromJson(reader)
          if (wind_speed == null) {
            throw Util.unexpectedNull("wind_speed", "wind_speed", reader)
          }
        }
        10 -> {
          wind_speed_units = stringAdapter.fromJson(reader)
          if (wind_speed_units == null) {
            throw Util.unexpectedNull("wind_speed_units", "wind_speed_units", reader)
          }
        }
        11 -> {
          temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            throw Util.unexpectedNull("temp", "temp", reader)
          }
        }
        12 -> {
          temp_units = stringAdapter.fromJson(reader)
          if (temp_units == null) {
            throw Util.unexpectedNull("temp_units", "temp_units", reader)
          }
        }
        13 -> {
          dewp = stringAdapter.fromJson(reader)
          if (dewp == null) {
            throw Util.unexpectedNull("dewp", "dewp", reader)
          }
        }
        14 -> {
          dewp_units = stringAdapter.fromJson(reader)
          if (dewp_units == null) {
            throw Util.unexpectedNull("dewp_units", "dewp_units", reader)
          }
        }
        15 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
        }
        16 -> {
          icon_code = stringAdapter.fromJson(reader)
          if (icon_code == null) {
            throw Util.unexpectedNull("icon_code", "icon_code", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName the value is still unread. Skipping it too keeps the next selectName
          // positioned on a name, even when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader, such as a list adapter, resumes at
    // the next element.
    reader.endObject()

    // Each elvis check throws missingProperty for the first required key that never appeared. The
    // two optional fields pass through as they are.
    return HourlyForecastItem(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        day_night = day_night ?: throw Util.missingProperty("day_night", "day_night", reader),
        pop = pop ?: throw Util.missingProperty("pop", "pop", reader),
        sky_cov_pct = sky_cov_pct ?: throw Util.missingProperty("sky_cov_pct", "sky_cov_pct",
            reader),
        wind_dir_degrees = wind_dir_degrees,
        wind_dir = wind_dir,
        wx = wx ?: throw Util.missingProperty("wx", "wx", reader),
        wind_speed = wind_speed ?: throw Util.missingProperty("wind_speed", "wind_speed", reader),
        wind_speed_units = wind_speed_units ?: throw Util.missingProperty("wind_speed_units",
            "wind_speed_units", reader),
        temp = temp ?: throw Util.missingProperty("temp", "temp", reader),
        temp_units = temp_units ?: throw Util.missingProperty("temp_units", "temp_units", reader),
        dewp = dewp ?: throw Util.missingProperty("dewp", "dewp", reader),
        dewp_units = dewp_units ?: throw Util.missingProperty("dewp_units", "dewp_units", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        icon_code = icon_code ?: throw Util.missingProperty("icon_code", "icon_code", reader)
    )
  }

  /**
   * Rejects a null item outright. Nullable output has to go through nullSafe() instead.
   */
  override fun toJson(writer: JsonWriter, value_: HourlyForecastItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options. Renaming a key means changing it both here
    // and in options.
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)

    writer.name("datetime")
    stringAdapter.toJson(writer, value_.datetime)

    writer.name("time")
    stringAdapter.toJson(writer, value_.time)

    writer.name("day_night")
    stringAdapter.toJson(writer, value_.day_night)

    writer.name("pop")
    stringAdapter.toJson(writer, value_.pop)

    writer.name("sky_cov_pct")
    stringAdapter.toJson(writer, value_.sky_cov_pct)

    // A null value goes through nullValue. Whether the key then appears as null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.name("wind_dir_degrees")
    nullableStringAdapter.toJson(writer, value_.wind_dir_degrees)

    writer.name("wind_dir")
    nullableStringAdapter.toJson(writer, value_.wind_dir)

    writer.name("wx")
    stringAdapter.toJson(writer, value_.wx)

    writer.name("wind_speed")
    stringAdapter.toJson(writer, value_.wind_speed)

    writer.name("wind_speed_units")
    stringAdapter.toJson(writer, value_.wind_speed_units)

    writer.name("temp")
    stringAdapter.toJson(writer, value_.temp)

    writer.name("temp_units")
    stringAdapter.toJson(writer, value_.temp_units)

    writer.name("dewp")
    stringAdapter.toJson(writer, value_.dewp)

    writer.name("dewp_units")
    stringAdapter.toJson(writer, value_.dewp_units)

    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)

    writer.name("icon_code")
    stringAdapter.toJson(writer, value_.icon_code)

    writer.endObject()
  }
}
