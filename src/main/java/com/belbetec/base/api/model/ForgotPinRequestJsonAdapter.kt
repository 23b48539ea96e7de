/*
 * Reads and writes ForgotPinRequest as a JSON object with contactType and phone keys. contactType
 * goes through a PinRecoveryContactResponse.Type adapter from Moshi and phone through a String
 * adapter. fromJson accepts both keys in any order, skips unknown ones, and builds the request
 * only once both are present. toJson always writes both keys.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForgotPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contactType",
      "phone")

  private val typeAdapter: JsonAdapter<PinRecoveryContactResponse.Type?> =
      moshi.adapter(PinRecoveryContactResponse.Type::class.java, emptySet(), "contactType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ForgotPinRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ForgotPinRequest {
    // The local is named type but maps to the contactType key, and both error calls report
    // contactType.
    var type: PinRecoveryContactResponse.Type? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactType",
            "contactType", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its value are dropped together, so extra keys in the input do not
          // stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"phone":"1"} ends the loop with type still null, so construction fails on
    // contactType.
    return ForgotPinRequest(
        contactType = type ?: throw Util.missingProperty("contactType", "contactType", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForgotPinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactType")
    typeAdapter.toJson(writer, value_.contactType)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
