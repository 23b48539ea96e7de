/*
 * Reads and writes CreateNewPinRequest as a JSON object with three required string fields, all
 * handled by one shared string adapter. fromJson accepts the fields in any order, skips unknown
 * names, and needs each of the three present and non-null before it builds the request. toJson
 * writes them in the fixed order newPin, phone, recoveryPin.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateNewPinRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateNewPinRequest>() {
  /**
   * The order here fixes the indices matched in fromJson: 0 newPin, 1 phone, 2 recoveryPin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPin", "phone",
      "recoveryPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPin")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateNewPinRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateNewPinRequest {
    var newPin: String? = null
    var phone: String? = null
    var recoveryPin: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin", "newPin",
              reader)
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
        }
        2 -> {
          recoveryPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryPin",
              "recoveryPin", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor-argument order, so when several fields are absent the error
    // names the first missing one among newPin, phone, recoveryPin.
    return CreateNewPinRequest(
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        recoveryPin = recoveryPin ?: throw Util.missingProperty("recoveryPin", "recoveryPin",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateNewPinRequest?) {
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
