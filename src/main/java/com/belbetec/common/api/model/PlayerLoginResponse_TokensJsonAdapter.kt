/*
 * Maps the login tokens object, whose JSON keys "Authentication", "Refresh" and
 * "PIN-Authentication" differ from the Kotlin names accessToken, refreshToken and pinToken.
 * fromJson collects the three values in locals, then requires the first two and leaves the PIN
 * token optional. toJson writes the same three keys, so its output can be read back by fromJson.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerLoginResponse_TokensJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerLoginResponse.Tokens>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Authentication", "Refresh",
      "PIN-Authentication")

  /**
   * Shared by the access and refresh tokens; "accessToken" only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pinToken")

  
  /**
   * 48 is the exact length: 21 for the prefix, 26 for the nested class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerLoginResponse.Tokens").append(')')
        }

  override fun fromJson(reader: JsonReader): PlayerLoginResponse.Tokens {
    var accessToken: String? = null
    var refreshToken: String? = null
    var pinToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "Authentication" fails at once with unexpectedNull, which names
        // both the property and the JSON key.
        0 -> accessToken = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("accessToken", "Authentication", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("refreshToken", "Refresh", reader)
        // A null or absent PIN key leaves pinToken null, so {"Authentication":"a","Refresh":"r"}
        // gives Tokens("a", "r", null).
        2 -> pinToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }}

    }
    reader.endObject()
    // The required values are checked only after endObject, so a missing key throws
    // missingProperty here rather than inside the loop.
    return PlayerLoginResponse.Tokens(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "Authentication",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "Refresh",
            reader),
        pinToken = pinToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerLoginResponse.Tokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Authentication")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("Refresh")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("PIN-Authentication")
    nullableStringAdapter.toJson(writer, value_.pinToken)
    writer.endObject()
  }
}
