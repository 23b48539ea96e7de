/*
 * Reads and writes BingoBet.User as a JSON object. userId is required, while nickname and
 * avatarUrl may be null or absent. The two optional fields share one nullable String adapter, and
 * toJson writes all three names in a fixed order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoBet_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoBet.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname",
      "avatarUrl")

  /**
   * Used only for userId, the one field here whose null is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Shared by nickname and avatarUrl, even though the lookup is labelled nickname.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  /**
   * A capacity of 35 is the exact length: 21 prefix characters, 13 for BingoBet.User and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BingoBet.User").append(')') }

  public override fun fromJson(reader: JsonReader): BingoBet.User {
    var userId: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the Options order: 0 is userId, 1 is nickname and 2 is avatarUrl. Unknown
      // keys return -1 and are skipped together with their values.
      when (reader.selectName(this.options)) {
        0 -> userId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "userId", reader)
        1 -> nickname = this.nullableStringAdapter.fromJson(reader)
        2 -> avatarUrl = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing userId throws once the object has been consumed. The optional fields default to
    // null.
    return BingoBet.User(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        nickname = nickname,
        avatarUrl = avatarUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value: BingoBet.User?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    this.stringAdapter.toJson(writer, value.userId)
    writer.name("nickname")
    this.nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("avatarUrl")
    this.nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }
}
