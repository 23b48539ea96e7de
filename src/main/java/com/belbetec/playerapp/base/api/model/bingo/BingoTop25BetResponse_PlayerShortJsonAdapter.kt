/*
 * Maps the PlayerShort record of a top-25 entry to and from JSON. userId is the only required
 * field, and phone, firstName, lastName, nickname and avatarUrl are optional strings. A single
 * nullable string adapter is reused for all five string fields. fromJson collects fields in any
 * order, skips unknown names and builds the object after endObject. toJson writes all six names in
 * a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoTop25BetResponse_PlayerShortJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoTop25BetResponse.PlayerShort>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "phone", "firstName",
      "lastName", "nickname", "avatarUrl")

  /**
   * Looked up by the primitive long class, so userId is read as a 64-bit integer.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  override fun toString(): String = "GeneratedJsonAdapter(BingoTop25BetResponse.PlayerShort)"

  override fun fromJson(reader: JsonReader): BingoTop25BetResponse.PlayerShort {
    var userId: Long? = null
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Values that do not fit a long or are not numeric make this adapter fail before the null
        // check is reached.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> nickname = nullableStringAdapter.fromJson(reader)
        5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"userId":7} yields a PlayerShort with all five strings null, while a body
    // without userId throws missingProperty.
    return BingoTop25BetResponse.PlayerShort(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        phone = phone,
        firstName = firstName,
        lastName = lastName,
        nickname = nickname,
        avatarUrl = avatarUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoTop25BetResponse.PlayerShort?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null strings are still passed to the writer; whether their names are dropped depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
