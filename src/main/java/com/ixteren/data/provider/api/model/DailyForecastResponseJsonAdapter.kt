/*
 * Reads and writes DailyForecastResponse as a JSON object with one "data" key, and hands the list
 * itself to a Moshi adapter for List<DailyForecastItem>. fromJson walks the object, keeps the last
 * "data" value it sees and skips other keys. toJson writes only that one field.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

public class DailyForecastResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyForecastResponse>() {
  /**
   * selectName returns 0 when the name matches "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfDailyForecastItemAdapter: JsonAdapter<List<DailyForecastItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DailyForecastItem::class.java), emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DailyForecastResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DailyForecastResponse {
    // Stays null until the key is read, so an object without "data" fails after endObject instead
    // of giving an empty list.
    var data: List<DailyForecastItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than being stored.
        0 -> data = listOfDailyForecastItemAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_",
                "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyForecastResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyForecastResponse?) {
    // Writing JSON null requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDailyForecastItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
