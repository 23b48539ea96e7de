/*
 * Reads and writes CityResponse as a JSON object with Moshi, using a Long adapter for id and a
 * String adapter for city. fromJson buffers both values in nullable locals while scanning names,
 * then builds the object after endObject, throwing if either key was absent or null. toJson always
 * emits both keys, id first.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CityResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CityResponse>() {
  /**
   * Position in this table is the value selectName returns, so 0 must stay id and 1 city.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CityResponse").append(')') }

  override fun fromJson(reader: JsonReader): CityResponse {
    reader.beginObject()
    var id: Long? = null
    var city: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, because neither field of CityResponse can hold null.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key is repeated, the last value read wins; if one never appears, missingProperty names
    // it, for example {"id":5} fails on city.
    return CityResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
