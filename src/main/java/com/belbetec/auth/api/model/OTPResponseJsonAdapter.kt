/*
 * Converts OTPResponse to and from a JSON object whose only known key is "rawOtp", using Moshi's
 * String adapter for the value. Reading collects that field, skips any other keys and then builds
 * the object. Writing emits the single key.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OTPResponse>() {

  /**
   * selectName returns 0 for "rawOtp" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawOtp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawOtp")

  override fun toString(): String = "GeneratedJsonAdapter(OTPResponse)"

  override fun fromJson(reader: JsonReader): OTPResponse {
    var rawOtp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "rawOtp" fails here instead of being stored as null.
          rawOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawOtp",
              "rawOtp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, throws here, after endObject.
    return OTPResponse(
        rawOtp = rawOtp ?: throw Util.missingProperty("rawOtp", "rawOtp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OTPResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawOtp")
    stringAdapter.toJson(writer, value_.rawOtp)
    writer.endObject()
  }
}
