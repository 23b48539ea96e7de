/*
 * Converts the nested InvitedByProfile value to and from a JSON object with Moshi, in the same way
 * as the player adapter. Keys are matched through a three-name table; phone is required, while
 * firstName and lastName are optional. fromJson fills locals and builds the object once the
 * closing brace is read, and toJson writes the three keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerResponse_InvitedByProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerResponse.InvitedByProfile>() {
  /**
   * Indexes 0 to 2 here match the when branches in fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "firstName", "lastName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PlayerResponse.InvitedByProfile").append(')')
    }

  override fun fromJson(reader: JsonReader): PlayerResponse.InvitedByProfile {
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for phone fails immediately, while a missing phone key fails after endObject
        // with missingProperty. Unknown keys are skipped, and a repeated key keeps its last value.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayerResponse.InvitedByProfile(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        firstName = firstName,
        lastName = lastName
    )
  }

  /**
   * Rejects a null profile outright. Otherwise it writes phone, firstName and lastName in that
   * order, with null names handled by the nullable delegate.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerResponse.InvitedByProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
