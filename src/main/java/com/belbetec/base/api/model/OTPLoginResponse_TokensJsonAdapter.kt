/*
 * Converts OTPLoginResponse.Tokens to and from a JSON object whose single key "OTP-Authentication"
 * maps to the Kotlin property otpToken. The string value is read and written through a String
 * adapter taken from the supplied Moshi.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OTPLoginResponse_TokensJsonAdapter(moshi: Moshi) :
  JsonAdapter<OTPLoginResponse.Tokens>() {
  /**
   * selectName returns index 0 for "OTP-Authentication" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OTP-Authentication")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "otpToken")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OTPLoginResponse.Tokens").append(')') }

  override fun fromJson(reader: JsonReader): OTPLoginResponse.Tokens {
    var otpToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          otpToken = stringAdapter.fromJson(reader)
          if (otpToken == null) {
            // A JSON null under the key fails here as an unexpected null, rather than later as a
            // missing property.
            throw Util.unexpectedNull("otpToken", "OTP-Authentication", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values, so extra fields in the payload are
          // ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, otpToken is still null and parsing fails with a missing-property
    // error; if it appeared twice, the last value wins.
    return OTPLoginResponse.Tokens(
        otpToken = otpToken ?: throw Util.missingProperty("otpToken", "OTP-Authentication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OTPLoginResponse.Tokens?) {
    if (value_ == null) {
      // Null objects are refused here and must be handled by a nullSafe() wrapper around this
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OTP-Authentication")
    stringAdapter.toJson(writer, value_.otpToken)
    writer.endObject()
  }
}
