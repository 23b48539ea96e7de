/*
 * Reads and writes OTPResponse as a JSON object with one "rawOtp" string key, using a Moshi String
 * adapter. Reading fails when the key is absent or null, and writing refuses a null object.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OTPResponse>() {
  /**
   * selectName maps "rawOtp" to index 0; every other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawOtp")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "rawOtp")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OTPResponse").append(')') }

  override fun fromJson(reader: JsonReader): OTPResponse {
    var rawOtp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The elvis throw rejects an explicit JSON null at the point where it is read.
          rawOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawOtp",
              "rawOtp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; a missing key ends in a missing-property error.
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
