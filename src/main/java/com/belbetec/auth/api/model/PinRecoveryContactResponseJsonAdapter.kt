/*
 * Reads and writes PinRecoveryContactResponse as a JSON object with two keys, using Moshi's String
 * adapter for contact and its enum adapter for contactType. Both keys are required when reading.
 * Each is held in a nullable local, so a JSON null fails immediately and an absent key fails once
 * the object ends. Keys may arrive in any order, and unknown keys are skipped.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinRecoveryContactResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinRecoveryContactResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact", "contactType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contact")

  /**
   * The enum constants are EMAIL and PHONE; which JSON strings map to them depends on the adapter
   * this Moshi instance supplies.
   */
  private val typeAdapter: JsonAdapter<PinRecoveryContactResponse.Type> =
      moshi.adapter(PinRecoveryContactResponse.Type::class.java, emptySet(), "contactType")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PinRecoveryContactResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PinRecoveryContactResponse {
    var contact: String? = null
    var contactType: PinRecoveryContactResponse.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is contact and 1 is contactType, matching the order passed to Options.of.
      // Reordering that list means renumbering these branches.
      when (reader.selectName(options)) {
        0 -> {
          contact = stringAdapter.fromJson(reader)
          if (contact == null) {
            throw Util.unexpectedNull("contact", "contact", reader)
          }
        }
        1 -> {
          contactType = typeAdapter.fromJson(reader)
          if (contactType == null) {
            throw Util.unexpectedNull("contactType", "contactType", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinRecoveryContactResponse(
        contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
        contactType = contactType ?: throw Util.missingProperty("contactType", "contactType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PinRecoveryContactResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact")
    stringAdapter.toJson(writer, value.contact)
    writer.name("contactType")
    typeAdapter.toJson(writer, value.contactType)
    writer.endObject()
  }
}
