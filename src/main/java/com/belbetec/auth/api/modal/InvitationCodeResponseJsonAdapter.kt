/*
 * Reads and writes InvitationCodeResponse, where role is required and phone may be null or absent.
 * Role values go through the Moshi adapter for Role, and phone goes through a nullable string
 * adapter. Unknown keys are skipped, and the object is built after endObject.
 */
package com.belbetec.auth.api.modal

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvitationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role", "phone")

  private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  override fun toString(): String = "GeneratedJsonAdapter(InvitationCodeResponse)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): InvitationCodeResponse {
    var role: Role? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        // There is no null check here, so an explicit null and a missing phone key both leave
        // phone null, and the two cases cannot be told apart afterwards.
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
    // A null phone is written as a JSON null, which the writer drops together with the name unless
    // it is set to serialize nulls.
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
