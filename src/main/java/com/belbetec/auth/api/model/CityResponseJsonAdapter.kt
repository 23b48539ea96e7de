/*
 * Converts CityResponse to and from a JSON object with the keys id and city. Each value goes
 * through a Moshi adapter that is looked up once, in the constructor. Reading gathers fields in
 * any order into nullable locals and skips unknown keys. It builds the object only after the
 * closing brace, and only when both fields are present.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CityResponse>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for id and 1 for city.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "city")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CityResponse").append(')') }

  override fun fromJson(reader: JsonReader): CityResponse {
    var id: Long? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails at once instead of being treated as an absent key.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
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
    // A key that never appeared leaves its local null, so a payload like {"city":"X"} throws a
    // missing-property error for id.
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
