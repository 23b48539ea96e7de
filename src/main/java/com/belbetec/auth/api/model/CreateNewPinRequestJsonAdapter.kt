/*
 * Maps CreateNewPinRequest to and from a JSON object with three string keys: newPin, phone and
 * recoveryPin. One shared String adapter, obtained from Moshi at construction, reads and writes
 * all three values. fromJson accepts the keys in any order and ignores unknown ones. It constructs
 * the request only after the closing brace, and only when every key has appeared with a non-null
 * value. toJson always writes the three keys in the same fixed order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateNewPinRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateNewPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newPin",
      "phone", "recoveryPin")

  /**
   * This one instance serves all three fields, even though it is requested under the name newPin.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPin")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateNewPinRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateNewPinRequest {
    var newPin: String? = null
    var phone: String? = null
    var recoveryPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value, so the last occurrence in the payload
        // wins.
        0 -> newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin",
            "newPin", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        2 -> recoveryPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryPin",
            "recoveryPin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateNewPinRequest(
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        recoveryPin = recoveryPin ?: throw Util.missingProperty("recoveryPin", "recoveryPin",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateNewPinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPin")
    stringAdapter.toJson(writer, value_.newPin)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("recoveryPin")
    stringAdapter.toJson(writer, value_.recoveryPin)
    writer.endObject()
  }
}
