/*
 * Converts between SignUpRequest objects and JSON objects with the keys phone, pin and
 * invitationCode. fromJson walks the object once, matching each key to its position in options and
 * handing each value to a String adapter built from the given Moshi instance. toJson writes the
 * three keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
  /**
   * Key positions here are the indices selectName returns, so the when branches 0, 1 and 2 depend
   * on this order; for example "pin" yields 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "pin", "invitationCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phone")

  /**
   * Kept apart from stringAdapter so a JSON null for invitationCode is accepted and stored as null
   * instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "invitationCode")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignUpRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SignUpRequest {
    reader.beginObject()
    var phone: String? = null
    var pin: String? = null
    var invitationCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here through unexpectedNull, while an absent key
        // fails later through missingProperty. A repeated key overwrites the local, so the last
        // value wins.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        2 -> invitationCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, phone before pin, so if
    // both are absent the error names phone.
    return SignUpRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
        invitationCode = invitationCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
    // A null value is rejected outright, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    // invitationCode always gets a name, but whether a null value actually appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("invitationCode")
    nullableStringAdapter.toJson(writer, value_.invitationCode)
    writer.endObject()
  }
}
