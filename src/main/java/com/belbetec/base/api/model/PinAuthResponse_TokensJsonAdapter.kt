/*
 * Maps the tokens object to PinAuthResponse.Tokens, translating between the JSON key
 * PIN-Authentication and the property pinToken in both directions. The token is required: a null
 * or missing value throws rather than producing an empty string. A repeated key keeps its last
 * value.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PinAuthResponse_TokensJsonAdapter(moshi: Moshi) :
    JsonAdapter<PinAuthResponse.Tokens>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PIN-Authentication")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pinToken")

  /**
   * 44 = 21 for the prefix + 22 for PinAuthResponse.Tokens + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PinAuthResponse.Tokens").append(')') }

  override fun fromJson(reader: JsonReader): PinAuthResponse.Tokens {
    var pinToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first argument is the property name and the second is the JSON key, so the error
        // message can show both.
        0 -> pinToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinToken",
            "PIN-Authentication", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key check waits for the end of the object, because the key may come after
    // unrelated fields.
    reader.endObject()
    return PinAuthResponse.Tokens(
        pinToken = pinToken ?: throw Util.missingProperty("pinToken", "PIN-Authentication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PinAuthResponse.Tokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PIN-Authentication")
    stringAdapter.toJson(writer, value_.pinToken)
    writer.endObject()
  }
}
