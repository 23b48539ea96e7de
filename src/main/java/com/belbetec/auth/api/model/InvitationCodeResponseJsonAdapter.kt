/*
 * Converts InvitationCodeResponse to and from a JSON object keyed "role" and "phone", handing each
 * value to an adapter taken from Moshi at construction. Keys may come in any order, values gather
 * in nullable locals, and the object is built only after the closing brace.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvitationCodeResponse>() {
  /**
   * The order here fixes what selectName returns: 0 for "role", 1 for "phone" and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role", "phone")

  private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  /**
   * The capacity of 44 is the exact length: 21 characters of prefix, 22 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InvitationCodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvitationCodeResponse {
    var role: Role? = null
    var phone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for role fails here, while a role key that never appears fails
        // later, when the object is built.
        0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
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
