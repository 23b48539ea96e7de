/*
 * Maps PlayerRequest to and from a JSON object whose ten keys match its property names. Every
 * property is nullable, so fromJson never requires a key: each value read goes into a local,
 * absent keys stay null, and the constructor runs after endObject. One String adapter serves all
 * six text properties, while avatarId, birth and gender each get their own adapter. toJson writes
 * all ten keys in a fixed order whatever their values.
 */
package com.belbetec.common.api.model

import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerRequest>() {
  /**
   * Positions 0 to 9 follow this list and must line up with the when branches in fromJson;
   * reordering one without the other puts values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarId", "birth", "city",
      "department", "firstName", "gender", "lastName", "nickname", "recoveryEmail",
      "recoveryPhone")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null reads as null instead of
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "avatarId")

  private val nullableBirthdayAdapter: JsonAdapter<Birthday?> = moshi.adapter(Birthday::class.java,
      emptySet(), "birth")

  /**
   * "city" only labels lookup errors; the same adapter also reads department, firstName, lastName,
   * nickname and both recovery fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  private val nullableGenderAdapter: JsonAdapter<PlayerResponse.Gender?> =
      moshi.adapter(PlayerResponse.Gender::class.java, emptySet(), "gender")

  /**
   * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlayerRequest").append(')')
        }

  override fun fromJson(reader: JsonReader): PlayerRequest {
    var avatarId: Int? = null
    var birth: Birthday? = null
    var city: String? = null
    var department: String? = null
    var firstName: String? = null
    var gender: PlayerResponse.Gender? = null
    var lastName: String? = null
    var nickname: String? = null
    var recoveryEmail: String? = null
    var recoveryPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"city":"A","extra":1}, index 2 stores city, "extra" gives -1 and is skipped, and the
      // other nine properties stay null; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> avatarId = nullableIntAdapter.fromJson(reader)
        1 -> birth = nullableBirthdayAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> department = nullableStringAdapter.fromJson(reader)
        4 -> firstName = nullableStringAdapter.fromJson(reader)
        5 -> gender = nullableGenderAdapter.fromJson(reader)
        6 -> lastName = nullableStringAdapter.fromJson(reader)
        7 -> nickname = nullableStringAdapter.fromJson(reader)
        8 -> recoveryEmail = nullableStringAdapter.fromJson(reader)
        9 -> recoveryPhone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }}

    }
    reader.endObject()
    return PlayerRequest(
        avatarId = avatarId,
        birth = birth,
        city = city,
        department = department,
        firstName = firstName,
        gender = gender,
        lastName = lastName,
        nickname = nickname,
        recoveryEmail = recoveryEmail,
        recoveryPhone = recoveryPhone
    )
  }

  /**
   * Each value, null included, is passed to its nullable adapter, so the key order here is the
   * same on every call.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarId")
    nullableIntAdapter.toJson(writer, value_.avatarId)
    writer.name("birth")
    nullableBirthdayAdapter.toJson(writer, value_.birth)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("department")
    nullableStringAdapter.toJson(writer, value_.department)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("recoveryEmail")
    nullableStringAdapter.toJson(writer, value_.recoveryEmail)
    writer.name("recoveryPhone")
    nullableStringAdapter.toJson(writer, value_.recoveryPhone)
    writer.endObject()
  }
}
