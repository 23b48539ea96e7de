/*
 * Moshi adapter that converts between JSON objects and PlayerShort values. fromJson matches each
 * field name against options, so fields may arrive in any order; it collects values into local
 * variables and builds PlayerShort only after the object ends. userId is required and non-null,
 * while the five string fields are optional. toJson writes all six fields in a fixed order. Both
 * directions share the long adapter for userId and one nullable string adapter for the other five
 * fields.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.playerapp.base.api.model.dominos.DominoesTop25BetResponse.PlayerShort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DominoesTop25BetResponse_PlayerShortJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerShort>() {
  /**
   * The position of each name here is the index that selectName returns below, so the two orders
   * must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "phone", "firstName",
      "lastName", "nickname", "avatarUrl")

  /**
   * Because this adapter is for the primitive long type, it cannot accept a JSON null for userId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DominoesTop25BetResponse.PlayerShort").append(')') }

  public override fun fromJson(reader: JsonReader): PlayerShort {
    var userId: Long? = null
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for userId fails immediately rather than being treated as absent.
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
    // userId missing entirely throws here. Absent string fields stay null.
    return PlayerShort(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        phone = phone,
        firstName = firstName,
        lastName = lastName,
        nickname = nickname,
        avatarUrl = avatarUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayerShort?) {
    // A null value is rejected, so the adapter must be wrapped with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
