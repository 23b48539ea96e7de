/*
 * Decodes a JSON object with required contact and contactType fields into
 * PinRecoveryContactResponse, and encodes it back in that same order. Each field is read by its
 * own adapter, a String one and an enum one, and unknown keys are skipped. A null value fails as
 * soon as it is read, a missing key fails after endObject, and a repeated key keeps its last
 * value.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PinRecoveryContactResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PinRecoveryContactResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact", "contactType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contact")

  /**
   * Moshi's enum adapter matches constant names exactly, so "PHONE" decodes but "phone" throws a
   * JsonDataException.
   */
  private val typeAdapter: JsonAdapter<PinRecoveryContactResponse.Type> =
      moshi.adapter(PinRecoveryContactResponse.Type::class.java, emptySet(), "contactType")

  /**
   * 48 = 21 for the prefix + 26 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PinRecoveryContactResponse").append(')') }

  override fun fromJson(reader: JsonReader): PinRecoveryContactResponse {
    var contact: String? = null
    var contactType: PinRecoveryContactResponse.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contact",
            "contact", reader)
        1 -> contactType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactType",
            "contactType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The named arguments are checked in the order written, so when both keys are absent the
    // exception reports contact, not contactType.
    return PinRecoveryContactResponse(
        contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
        contactType = contactType ?: throw Util.missingProperty("contactType", "contactType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PinRecoveryContactResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact")
    stringAdapter.toJson(writer, value_.contact)
    writer.name("contactType")
    typeAdapter.toJson(writer, value_.contactType)
    writer.endObject()
  }
}
