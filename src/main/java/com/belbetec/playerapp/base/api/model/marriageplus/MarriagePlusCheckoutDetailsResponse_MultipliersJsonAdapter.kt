/*
 * Reads and writes the Multipliers part of a MarriagePlusCheckoutDetailsResponse, whose only field
 * m1 goes through Moshi's Int adapter under the JSON name "m1". Any other key is skipped. If m1 is
 * absent or null, fromJson throws.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarriagePlusCheckoutDetailsResponse_MultipliersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutDetailsResponse.Multipliers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("m1")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "m1")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutDetailsResponse.Multipliers").append(')')
        }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutDetailsResponse.Multipliers {
    // The local multiplier holds the "m1" value and stays null until that key is read, which the
    // check after the loop depends on.
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> multiplier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("m1",
            "m1", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"x":1} leaves multiplier null, so this throws missingProperty for "m1".
    return MarriagePlusCheckoutDetailsResponse.Multipliers(
        m1 = multiplier ?: throw Util.missingProperty("m1", "m1", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MarriagePlusCheckoutDetailsResponse.Multipliers?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m1")
    intAdapter.toJson(writer, value.m1)
    writer.endObject()
  }
}
