/*
 * Converts DiceRollCheckoutDetailsResponse.User between JSON and Kotlin. fromJson reads keys in
 * any order into nullable locals and skips unknown ones. It then requires userId, tenantId, phone
 * and role, while leaving avatarUrl and nickname optional. toJson writes all six keys in the order
 * listed in options.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiceRollCheckoutDetailsResponse_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollCheckoutDetailsResponse.User>() {
  /**
   * Positions 0 to 5 here are the selectName results matched in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "tenantId", "phone",
      "role", "avatarUrl", "nickname")

  /**
   * userId must be a value the Int adapter can read as an exact int; otherwise it throws rather
   * than truncating.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  /**
   * One non-null String adapter serves tenantId, phone and role, so all three reject JSON null the
   * same way.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tenantId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollCheckoutDetailsResponse.User)"

  override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse.User {
    // userId is boxed as Int? so that null can mark a key that was never seen.
    var userId: Int? = null
    var tenantId: String? = null
    var phone: String? = null
    var role: String? = null
    var avatarUrl: String? = null
    var nickname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> tenantId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tenantId", "tenantId", reader)
        2 -> phone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phone", "phone", reader)
        3 -> role = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("role", "role", reader)
        // avatarUrl and nickname treat JSON null and an absent key alike; both leave the value
        // null.
        4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        5 -> nickname = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when both userId and phone are missing, the error names
    // userId.
    return DiceRollCheckoutDetailsResponse.User(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        avatarUrl = avatarUrl,
        nickname = nickname
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceRollCheckoutDetailsResponse.User?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value.tenantId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("avatarUrl")
    // A null avatarUrl or nickname is written as null, which Moshi's writer omits unless
    // serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.endObject()
  }
}
