/*
 * Converts the top-level response object to and from HourlyForecastResponse, where the only
 * recognised key is "data", an array of hourly items. Each element is handled by whatever adapter
 * the Moshi instance supplies for the list type, and any other keys are skipped.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HourlyForecastResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HourlyForecastResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  // Adapter for a list of HourlyForecastItem
  private val listOfHourlyForecastItemAdapter:
      JsonAdapter<List<HourlyForecastItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, HourlyForecastItem::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HourlyForecastResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): HourlyForecastResponse {
    var data_: List<HourlyForecastItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = listOfHourlyForecastItemAdapter.fromJson(reader)
          // An empty array passes and yields an empty list. Only a JSON null here throws.
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An object with no "data" key throws missingProperty instead of producing an empty list.
    return HourlyForecastResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HourlyForecastResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    listOfHourlyForecastItemAdapter.toJson(writer, value_.data)

    writer.endObject()
  }
}
