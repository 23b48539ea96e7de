/*
 * Reads and writes PinAuthResponse.Tokens, mapping the pinToken property to the JSON key
 * "PIN-Authentication" in both directions. Moshi's String adapter handles the string value itself.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinAuthResponse_TokensJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinAuthResponse.Tokens>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PIN-Authentication")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pinToken")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PinAuthResponse.Tokens").append(')')
  }

  override fun fromJson(reader: JsonReader): PinAuthResponse.Tokens {
    var pinToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once, and the error names both the property and the JSON key.
          // Keys that are not recognised reach the -1 branch and are skipped.
          pinToken = stringAdapter.fromJson(reader)
          if (pinToken == null) {
            throw Util.unexpectedNull("pinToken", "PIN-Authentication", reader)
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
    // If "PIN-Authentication" never appeared, pinToken is still null and missingProperty throws.
    // So {} fails, while {"PIN-Authentication":"x"} yields a pinToken of "x".
    return PinAuthResponse.Tokens(
        pinToken = pinToken ?: throw Util.missingProperty("pinToken", "PIN-Authentication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PinAuthResponse.Tokens?) {
    // Only accepts non-null input; a caller that needs to write nulls must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PIN-Authentication")
    stringAdapter.toJson(writer, value.pinToken)
    writer.endObject()
  }
}
