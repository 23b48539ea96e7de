/*
 * Reads and writes OTPLoginResponse as a JSON object whose only required key, "tokens", holds a
 * nested object. That nested object is passed to the adapter Moshi supplies for
 * OTPLoginResponse.Tokens, so this class checks only that "tokens" is present and non-null, and it
 * skips all other keys.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPLoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OTPLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  private val tokensAdapter: JsonAdapter<OTPLoginResponse.Tokens> =
      moshi.adapter(OTPLoginResponse.Tokens::class.java, emptySet(), "tokens")

  /**
   * 38 is 21 prefix characters plus 16 for "OTPLoginResponse" plus 1 parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OTPLoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): OTPLoginResponse {
    var tokens: OTPLoginResponse.Tokens? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return OTPLoginResponse(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OTPLoginResponse?) {
    // A null value is refused rather than written as JSON null, so callers that need null output
    // must wrap the adapter first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokensAdapter.toJson(writer, value_.tokens)
    writer.endObject()
  }
}
