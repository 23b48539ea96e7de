/*
 * Serializes ForgotPinRequest as a JSON object with the keys contactType and phone, and parses it
 * back. contactType goes through whatever adapter Moshi supplies for
 * PinRecoveryContactResponse.Type, and phone goes through the String adapter; both are fetched
 * once, when this adapter is created. fromJson loops over the keys in any order and skips
 * unrecognized ones. It throws if either field is null or absent once the object closes.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForgotPinRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForgotPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contactType",
      "phone")

  /**
   * The way contactType strings map to Type values is decided by the adapter Moshi returns here,
   * not by this class.
   */
  private val typeAdapter: JsonAdapter<PinRecoveryContactResponse.Type> =
      moshi.adapter(PinRecoveryContactResponse.Type::class.java, emptySet(), "contactType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ForgotPinRequest").append(')') }

  override fun fromJson(reader: JsonReader): ForgotPinRequest {
    var contactType: PinRecoveryContactResponse.Type? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contactType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactType",
            "contactType", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPinRequest(
        contactType = contactType ?: throw Util.missingProperty("contactType", "contactType",
            reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForgotPinRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, contactType first and then phone. No null checks
    // are needed because both properties are non-nullable.
    writer.beginObject()
    writer.name("contactType")
    typeAdapter.toJson(writer, value_.contactType)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
