/*
 * Converts RefreshTokenRequest to and from a JSON object with two required string keys,
 * accessToken and refreshToken. Reading rejects an explicit null as soon as it is read. After the
 * object ends, reading also rejects a missing key. Writing always emits both keys in that order.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {
  /**
   * Index 0 is accessToken and index 1 is refreshToken, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Presized to 41, the exact result length: 21 characters for the prefix, 19 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader)
          // An explicit "accessToken": null fails here, naming the key, before the rest of the
          // object is read.
          if (accessToken == null) {
            throw Util.unexpectedNull("accessToken", "accessToken", reader)
          }
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unmatched value, including nested structures, so the loop stays aligned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so {"refreshToken":"r"} is read fully and then fails on the
    // absent accessToken; if both keys are absent, accessToken is reported first.
    if (accessToken == null) {
      throw Util.missingProperty("accessToken", "accessToken", reader)
    }
    if (refreshToken == null) {
      throw Util.missingProperty("refreshToken", "refreshToken", reader)
    }
    return RefreshTokenRequest(
        accessToken = accessToken,
        refreshToken = refreshToken
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
    // A null top-level value is rejected; writing null requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
