/*
 * Converts BingoBetAcceptedEvent.User to and from a JSON object with userId, nickname and
 * avatarUrl. Only userId is required. It uses a non-null adapter, so an explicit null fails, while
 * the two optional strings share one nullable String adapter. fromJson collects the fields in any
 * order and then builds the User, and toJson writes all three keys in a fixed order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoBetAcceptedEvent_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoBetAcceptedEvent.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname",
      "avatarUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Both nickname and avatarUrl go through this adapter. The name passed here only labels lookup
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BingoBetAcceptedEvent.User").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoBetAcceptedEvent.User {
    var userId: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        // An absent key and a null value both leave these fields null, so no missingProperty check
        // follows for them.
        1 -> nickname = nullableStringAdapter.fromJson(reader)
        2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BingoBetAcceptedEvent.User(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        nickname = nickname,
        avatarUrl = avatarUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoBetAcceptedEvent.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("nickname")
    // A null nickname or avatarUrl is written as a JSON null. Whether the key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
