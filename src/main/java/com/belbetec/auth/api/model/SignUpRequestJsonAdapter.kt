/*
 * Maps SignUpRequest to and from JSON, with phone and pin required and invitationCode optional.
 * Two adapters split the work. The non-null String adapter rejects nulls for the required keys,
 * while the nullable one lets invitationCode be null or absent.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
  /**
   * The order fixes the selectName indexes: phone is 0, pin is 1 and invitationCode is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "pin", "invitationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "invitationCode")

  /**
   * The capacity of 35 is 21 for the prefix, plus 13 for the name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignUpRequest").append(')') }

  override fun fromJson(reader: JsonReader): SignUpRequest {
    var phone: String? = null
    var pin: String? = null
    var invitationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        // There is no null check here. Both {"invitationCode": null} and a missing key end up as
        // null.
        2 -> invitationCode = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignUpRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
        invitationCode = invitationCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.name("invitationCode")
    // A null code reaches the writer as a null value, and whether the key is kept depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.invitationCode)
    writer.endObject()
  }
}
