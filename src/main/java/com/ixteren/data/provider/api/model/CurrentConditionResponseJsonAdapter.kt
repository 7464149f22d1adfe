/*
 * Converts between CurrentConditionResponse and a JSON object whose data key holds an array. The
 * array is read and written by a list adapter obtained from moshi for CurrentConditionItem
 * elements. Unknown keys are skipped, and a null or absent data fails.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentConditionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentConditionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * A parameterized type is needed because List::class.java alone does not carry the element type.
   */
  private val listOfCurrentConditionItemAdapter: JsonAdapter<List<CurrentConditionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CurrentConditionItem::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CurrentConditionResponse)"

  override fun fromJson(reader: JsonReader): CurrentConditionResponse {
    var data: List<CurrentConditionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data throws here; an absent data throws after endObject.
        0 -> data = listOfCurrentConditionItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrentConditionResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null response throws; an empty list still writes data as an empty array.
   */
  override fun toJson(writer: JsonWriter, value: CurrentConditionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCurrentConditionItemAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
