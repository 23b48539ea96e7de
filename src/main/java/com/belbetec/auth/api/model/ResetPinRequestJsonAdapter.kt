/*
 * Reads and writes ResetPinRequest as a JSON object with the required string keys oldPin and
 * newPin. Values are gathered into locals during the loop and checked once the object closes, so
 * key order does not matter.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oldPin", "newPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "oldPin")

  /**
   * The capacity of 37 is the exact length: 21 for the prefix, 15 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResetPinRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetPinRequest {
    var oldPin: String? = null
    var newPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oldPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPin",
            "oldPin", reader)
        // Index 1 matches the position of newPin in options.
        1 -> newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin",
            "newPin", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws before construction. A key that was present but null was already
    // rejected inside the loop.
    return ResetPinRequest(
        oldPin = oldPin ?: throw Util.missingProperty("oldPin", "oldPin", reader),
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPinRequest?) {
    // A null input throws, so nullable ResetPinRequest values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldPin")
    stringAdapter.toJson(writer, value_.oldPin)
    writer.name("newPin")
    stringAdapter.toJson(writer, value_.newPin)
    writer.endObject()
  }
}
