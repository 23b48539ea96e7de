/*
 * Reads and writes a PinAuthResponse as a JSON object with a single "tokens" key, and hands the
 * nested value to the Tokens adapter that Moshi supplies. Reading fails if that key is absent or
 * holds JSON null. Writing fails when given a null response.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinAuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  private val tokensAdapter: JsonAdapter<PinAuthResponse.Tokens> =
      moshi.adapter(PinAuthResponse.Tokens::class.java, emptySet(), "tokens")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PinAuthResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PinAuthResponse {
    var tokens: PinAuthResponse.Tokens? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "tokens" and -1 for any other key, which is then skipped. A
      // repeated "tokens" key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          tokens = tokensAdapter.fromJson(reader)
          if (tokens == null) {
            throw Util.unexpectedNull("tokens", "tokens", reader)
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
    // An absent key is only detected here, after the whole object has been consumed.
    return PinAuthResponse(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PinAuthResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokensAdapter.toJson(writer, value.tokens)
    writer.endObject()
  }
}
