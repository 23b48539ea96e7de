/*
 * Maps ForgotPinRequest to and from a JSON object with contactType and phone, both required.
 * contactType goes through the Moshi adapter for PinRecoveryContactResponse.Type, so its JSON form
 * is whatever that adapter produces. phone is a plain string. fromJson rejects null values as soon
 * as it reads them and reports missing keys after the object closes. toJson refuses a null request
 * and writes the two fields in a fixed order.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contactType", "phone")

  private val typeAdapter: JsonAdapter<PinRecoveryContactResponse.Type> =
      moshi.adapter(PinRecoveryContactResponse.Type::class.java, emptySet(), "contactType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun toString(): String = "GeneratedJsonAdapter(ForgotPinRequest)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): ForgotPinRequest {
    var contactType: PinRecoveryContactResponse.Type? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any error in the contactType value itself comes from typeAdapter, and this check covers
        // only an explicit JSON null.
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
    // Callers that need null support wrap this adapter with nullSafe(), which writes a JSON null
    // instead of reaching this throw.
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
