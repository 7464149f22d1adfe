/*
 * Converts between JSON objects and CurrentConditionItem using Moshi's streaming reader and
 * writer. fromJson matches each key against options and reads its value with one of two String
 * adapters into a local slot. It builds the item only after the closing brace, so required fields
 * are checked once the whole object has been read. Sixteen keys are required strings;
 * wind_dir_degrees alone may be null or absent. toJson writes the same seventeen keys back in the
 * order options lists them.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the two String adapters once, at construction; it is
 * not kept as a field.
 */
class CurrentConditionItemJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentConditionItem>() {
  /**
   * Each name's position here is the case number in fromJson's when, so inserting or reordering a
   * name shifts every branch after it. For example, dropping cloud_cover would make temp index 1,
   * and its value would land in the cloud_cover slot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "cloud_cover", "temp",
      "apparent_temp", "dewp", "dewp_units", "wind_speed", "wind_speed_units", "visibility",
      "visibility_units", "temp_units", "pressure", "wind_dir_degrees", "humidity", "wx", "icon",
      "icon_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  /**
   * Both adapters are looked up for the same String type. How null is treated is decided by the
   * checks fromJson and toJson place around each call, not by the adapter itself.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "wind_dir_degrees")

  override fun toString(): String = "GeneratedJsonAdapter(CurrentConditionItem)"

  /**
   * Each slot starts as null, meaning the key has not been seen. A key that appears twice in the
   * input simply overwrites the earlier value, since each branch only assigns.
   */
  override fun fromJson(reader: JsonReader): CurrentConditionItem {
    var time: String? = null
    var cloud_cover: String? = null
    var temp: String? = null
    var apparent_temp: String? = null
    var dewp: String? = null
    var dewp_units: String? = null
    var wind_speed: String? = null
    var wind_speed_units: String? = null
    var visibility: String? = null
    var visibility_units: String? = null
    var temp_units: String? = null
    var pressure: String? = null
    var wind_dir_degrees: String? = null
    var humidity: String? = null
    var wx: String? = null
    var icon: String? = null
    var icon_code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        // For a required key, an explicit JSON null fails here, at that key, rather than later as
        // a missing property; for example "time": null throws before any later key is read.
        0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        1 -> cloud_cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloud_cover",
            "cloud_cover", reader)
        2 -> temp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temp", "temp",
            reader)
        3 -> apparent_temp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "apparent_temp", "apparent_temp", reader)
        4 -> dewp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dewp", "dewp",
            reader)
        5 -> dewp_units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dewp_units",
            "dewp_units", reader)
        6 -> wind_speed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind_speed",
            "wind_speed", reader)
        7 -> wind_speed_units = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wind_speed_units", "wind_speed_units", reader)
        8 -> visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility",
            "visibility", reader)
        9 -> visibility_units = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("visibility_units", "visibility_units", reader)
        10 -> temp_units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temp_units",
            "temp_units", reader)
        11 -> pressure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
            "pressure", reader)
        // Only wind_dir_degrees accepts null. An explicit null and an absent key both leave the
        // slot null, and the item receives null.
        12 -> wind_dir_degrees = nullableStringAdapter.fromJson(reader)
        13 -> humidity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity",
            "humidity", reader)
        14 -> wx = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wx", "wx", reader)
        15 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        16 -> icon_code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("icon_code", "icon_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects and arrays too, so unknown keys of any shape are
          // passed over without failing.
          reader.skipValue()
        }
      }
    }
    // Checks run only after the whole object is consumed, so keys may arrive in any order.
    reader.endObject()
    // Arguments are evaluated in order, so when several required keys are absent only the first
    // one in this list is reported. For example, missing time and temp reports time.
    return CurrentConditionItem(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        cloud_cover = cloud_cover ?: throw Util.missingProperty("cloud_cover", "cloud_cover",
            reader),
        temp = temp ?: throw Util.missingProperty("temp", "temp", reader),
        apparent_temp = apparent_temp ?: throw Util.missingProperty("apparent_temp",
            "apparent_temp", reader),
        dewp = dewp ?: throw Util.missingProperty("dewp", "dewp", reader),
        dewp_units = dewp_units ?: throw Util.missingProperty("dewp_units", "dewp_units", reader),
        wind_speed = wind_speed ?: throw Util.missingProperty("wind_speed", "wind_speed", reader),
        wind_speed_units = wind_speed_units ?: throw
            Util.missingProperty("wind_speed_units", "wind_speed_units", reader),
        visibility = visibility ?: throw Util.missingProperty("visibility", "visibility", reader),
        visibility_units = visibility_units ?: throw
            Util.missingProperty("visibility_units", "visibility_units", reader),
        temp_units = temp_units ?: throw Util.missingProperty("temp_units", "temp_units", reader),
        pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
        wind_dir_degrees = wind_dir_degrees, humidity = humidity ?:
            throw Util.missingProperty("humidity", "humidity", reader),
        wx = wx ?: throw Util.missingProperty("wx", "wx", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        icon_code = icon_code ?: throw Util.missingProperty("icon_code", "icon_code", reader)
    )
  }

  /**
   * A null item is rejected rather than written as JSON null; a caller who needs null output must
   * wrap the adapter with nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: CurrentConditionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written with its name first, in the same order options lists them.
    writer.beginObject()
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("cloud_cover")
    stringAdapter.toJson(writer, value.cloud_cover)
    writer.name("temp")
    stringAdapter.toJson(writer, value.temp)
    writer.name("apparent_temp")
    stringAdapter.toJson(writer, value.apparent_temp)
    writer.name("dewp")
    stringAdapter.toJson(writer, value.dewp)
    writer.name("dewp_units")
    stringAdapter.toJson(writer, value.dewp_units)
    writer.name("wind_speed")
    stringAdapter.toJson(writer, value.wind_speed)
    writer.name("wind_speed_units")
    stringAdapter.toJson(writer, value.wind_speed_units)
    writer.name("visibility")
    stringAdapter.toJson(writer, value.visibility)
    writer.name("visibility_units")
    stringAdapter.toJson(writer, value.visibility_units)
    writer.name("temp_units")
    stringAdapter.toJson(writer, value.temp_units)
    writer.name("pressure")
    stringAdapter.toJson(writer, value.pressure)
    // The nullable adapter lets a null wind_dir_degrees reach the writer instead of failing.
    writer.name("wind_dir_degrees")
    nullableStringAdapter.toJson(writer, value.wind_dir_degrees)
    writer.name("humidity")
    stringAdapter.toJson(writer, value.humidity)
    writer.name("wx")
    stringAdapter.toJson(writer, value.wx)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("icon_code")
    stringAdapter.toJson(writer, value.icon_code)
    writer.endObject()
  }
}
