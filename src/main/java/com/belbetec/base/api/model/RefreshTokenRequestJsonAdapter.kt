/*
 * Reads and writes a RefreshTokenRequest as a JSON object with two required strings, accessToken
 * and refreshToken. Both fields share one String adapter, because they have the same type.
 * fromJson collects the values into nullable locals and throws on an explicit JSON null as soon as
 * it is read. It then checks for missing keys only after the object ends. Unknown keys are
 * skipped, and toJson writes both names in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [RefreshTokenRequest]
 *
 * See [RefreshTokenRequest]
 */
public class RefreshTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
  /**
   * accessToken maps to index 0 and refreshToken to index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null, as in {"accessToken":null}, fails here at once, before the
            // remaining names are read.
            accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "accessToken", "accessToken", reader)
        }
        1 -> {
            refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "refreshToken", "refreshToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so for {} the error names accessToken, and refreshToken is
    // never checked.
    return RefreshTokenRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  /**
   * A null request is refused rather than written as JSON null; callers needing that must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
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
