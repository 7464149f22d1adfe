/*
 * Converts PreferencesData to and from a JSON object with three keys: measurementSystem, autoSleep
 * and timeFormat. When reading, each key is matched against a fixed options list and its value is
 * kept in a nullable local. The object is built only after the closing brace, so every key must be
 * present and no value may be JSON null. Keys it does not know are skipped. When writing, it emits
 * the three keys in a fixed order, using the same string and boolean adapters as the reader.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferencesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferencesData>() {
  /**
   * The positions here, 0 to 2, are the numbers selectName returns in fromJson, so reordering
   * these names means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("measurementSystem",
      "autoSleep", "timeFormat")

  /**
   * Serves both string fields, measurementSystem and timeFormat.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "measurementSystem")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autoSleep")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PreferencesData" + ")"

  override fun fromJson(reader: JsonReader): PreferencesData {
    var measurementSystem: String? = null
    var autoSleep: Boolean? = null
    var timeFormat: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; for example, two
      // timeFormat entries keep the second.
      when (reader.selectName(options)) {
        // An explicit null fails here with an unexpected-null error, while an absent key only
        // fails when the object is built after the loop.
        0 -> measurementSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measurementSystem", "measurementSystem", reader)
        1 -> autoSleep = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSleep", "autoSleep", reader)
        2 -> timeFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFormat", "timeFormat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreferencesData(
        measurementSystem = measurementSystem ?: throw Util.missingProperty("measurementSystem", "measurementSystem", reader),
        autoSleep = autoSleep ?: throw Util.missingProperty("autoSleep", "autoSleep", reader),
        timeFormat = timeFormat ?: throw Util.missingProperty("timeFormat", "timeFormat", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: PreferencesData?) {
    // Null values can only be written through a nullSafe wrapper around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("measurementSystem")
    stringAdapter.toJson(writer, value.measurementSystem)
    writer.name("autoSleep")
    booleanAdapter.toJson(writer, value.autoSleep)
    writer.name("timeFormat")
    stringAdapter.toJson(writer, value.timeFormat)
    writer.endObject()
  }
}
