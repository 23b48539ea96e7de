/*
 * Converts ResetPinRequest to and from a JSON object with oldPin and newPin keys, using one shared
 * String adapter for both. Both keys are required and neither has a default, so fromJson builds
 * the object directly, without a mask.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResetPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oldPin", "newPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPin")

  override fun toString(): String = StringBuilder(37)
      .append("GeneratedJsonAdapter(").append("ResetPinRequest").append(')').toString()

  override fun fromJson(reader: JsonReader): ResetPinRequest? {
    var oldPin: String? = null
    var newPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull; a later duplicate oldPin key
          // overwrites the earlier value.
          oldPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPin", "oldPin",
              reader)
        }
        1 -> {
          newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin", "newPin",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported by missingProperty only after the whole object is
    // consumed, with oldPin checked before newPin.
    return ResetPinRequest(
        oldPin = oldPin ?: throw Util.missingProperty("oldPin", "oldPin", reader),
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPinRequest?) {
    // Null is rejected rather than written; callers that want null output wrap this adapter with
    // nullSafe().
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
