/*
 * Reads and writes MarriagePlusRecommendationResponse.Multipliers as a JSON object with one
 * required integer key, m1. fromJson scans the keys, skips any other name together with its value,
 * and throws if m1 is null or absent. toJson always writes m1.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarriagePlusRecommendationResponse_MultipliersJsonAdapter(moshi: Moshi) : JsonAdapter<MarriagePlusRecommendationResponse.Multipliers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("m1")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "m1")

  /**
   * The capacity of 68 matches the result: 21 prefix characters, 46 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("MarriagePlusRecommendationResponse.Multipliers").append(')')
    }

  override fun fromJson(reader: JsonReader): MarriagePlusRecommendationResponse.Multipliers {
    var m1: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> m1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("m1", "m1", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so an object such as {"other":1} is read to its end before
    // missingProperty reports m1.
    return MarriagePlusRecommendationResponse.Multipliers(
        m1 = m1 ?: throw Util.missingProperty("m1", "m1", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusRecommendationResponse.Multipliers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m1")
    intAdapter.toJson(writer, value_.m1)
    writer.endObject()
  }
}
