/*
 * Converts MinesUser to and from JSON for Moshi. fromJson reads the object once, matches each key
 * against a fixed name table and passes each value to a per-type adapter built from the supplied
 * Moshi. Required fields are checked for an explicit null as they are read, and for presence after
 * the object closes. toJson writes all four fields in a fixed order.
 */
package com.belbetec.game.mines.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesUser>() {
  /**
   * The order of names here sets the indices matched in fromJson: 0 is userId, 1 is nickname, 2 is
   * avatarUrl and 3 is phone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname", "avatarUrl"
      , "phone")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MinesUser").append(')') }

  override fun fromJson(reader: JsonReader): MinesUser {
    var userId: Long? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for userId fails at once, while an absent key is only caught
            // after endObject.
            userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                reader)
        }
        1 -> nickname = nullableStringAdapter.fromJson(reader)
        2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        3 -> {
            phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins; for example, an object holding only phone
    // throws missingProperty for userId.
    return MinesUser(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        nickname = nickname,
        avatarUrl = avatarUrl,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinesUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, and a null nickname or avatarUrl goes to the nullable
    // adapter rather than failing.
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
