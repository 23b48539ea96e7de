/*
 * Reads and writes InvitationCodeResponse as a JSON object with "role" and "phone" keys. It uses
 * adapters for Role and nullable String taken from the given Moshi instance. fromJson gathers
 * values while looping over names, skips unknown ones, and requires role only at the end, so key
 * order in the input does not matter. toJson writes role first and then phone.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationCodeResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<InvitationCodeResponse>() {
  /**
   * Positions here give the 0 and 1 cases in fromJson, so reordering these names requires
   * reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role", "phone")

  private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(),
      "role")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InvitationCodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvitationCodeResponse {
    var role: Role? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "role": null fails immediately, before the rest of the object is read.
        0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        // phone may be missing or null, and either way it ends up null.
        1 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvitationCodeResponse(
        role = role ?: throw Util.missingProperty("role", "role", reader),
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvitationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
