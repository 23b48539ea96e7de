/*
 * Converts a JSON object with a required tokens object into PinAuthResponse and back, handing the
 * nested object to the Tokens adapter obtained from Moshi. Unknown keys are skipped. Every
 * returned response holds tokens, because both a null value and a missing key raise an exception.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PinAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PinAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  private val tokensAdapter: JsonAdapter<PinAuthResponse.Tokens> = moshi.adapter(PinAuthResponse.Tokens::class.java,
      emptySet(), "tokens")

  /**
   * 37 = 21 for the prefix + 15 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PinAuthResponse").append(')') }

  override fun fromJson(reader: JsonReader): PinAuthResponse {
    var tokens: PinAuthResponse.Tokens? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here through unexpectedNull; an absent key is caught only after
        // the loop, by missingProperty.
        0 -> tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinAuthResponse(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PinAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokensAdapter.toJson(writer, value_.tokens)
    writer.endObject()
  }
}
