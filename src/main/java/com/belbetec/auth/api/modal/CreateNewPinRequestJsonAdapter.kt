/*
 * Reads and writes a CreateNewPinRequest as a JSON object with three required string fields,
 * newPin, phone and recoveryPin. fromJson stores each field in a local as it appears and skips
 * unknown names. It builds the request only after endObject, so a missing field is reported once
 * the whole object has been read. toJson writes the same three names in a fixed order through one
 * shared string adapter.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateNewPinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateNewPinRequest>() {
  /**
   * The order of names matters because selectName returns 0, 1 or 2 by position in this list, and
   * the when branches in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPin", "phone",
      "recoveryPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPin")

  override fun toString(): String = "GeneratedJsonAdapter(CreateNewPinRequest)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): CreateNewPinRequest {
    var newPin: String? = null
    var phone: String? = null
    var recoveryPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of leaving the local null, while a
        // repeated key just overwrites the earlier value.
        0 -> newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin",
            "newPin", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
            "phone", reader)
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
