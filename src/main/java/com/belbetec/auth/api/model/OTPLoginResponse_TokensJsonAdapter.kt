/*
 * Maps OTPLoginResponse.Tokens to and from a JSON object holding one required string under the key
 * "OTP-Authentication", which differs from the Kotlin property otpToken. Both names are passed to
 * the error helpers, so a failure reports the property and its JSON key together.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPLoginResponse_TokensJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OTPLoginResponse.Tokens>() {
  /**
   * selectName matches the hyphenated key exactly, so a key named "otpToken" counts as unknown and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OTP-Authentication")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otpToken")

  /**
   * 45 is 21 prefix characters plus 23 for "OTPLoginResponse.Tokens" plus 1 parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OTPLoginResponse.Tokens").append(')') }

  override fun fromJson(reader: JsonReader): OTPLoginResponse.Tokens {
    var otpToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> otpToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpToken",
            "OTP-Authentication", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OTPLoginResponse.Tokens(
        otpToken = otpToken ?: throw Util.missingProperty("otpToken", "OTP-Authentication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OTPLoginResponse.Tokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the JSON key rather than the property name, so the output reads back through
    // fromJson.
    writer.name("OTP-Authentication")
    stringAdapter.toJson(writer, value_.otpToken)
    writer.endObject()
  }
}
