/*
 * Converts UserDetailsResponse to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per value type, once. fromJson matches each key against options by its position
 * and hands the value to the matching delegate, then checks the three required fields before
 * building the response. toJson writes all ten keys in a fixed order through the same delegates.
 * The numbering in options and in the when branches must stay in step.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.SaleBonus
import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * JSON-адаптер для [UserDetailsResponse].
 */
class UserDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDetailsResponse>() {

  /**
   * Positions 0 to 9 in this list are the numbers the when in fromJson switches on, so reordering
   * or inserting a name shifts every later branch.
   */
  private val options = JsonReader.Options.of(
      "userId", "phone", "nickname", "firstName", "lastName",
      "role", "created", "birth", "saleBonus", "royaltyPercentage",
  )
  /**
   * Delegates are fetched at construction, so the given Moshi must be able to supply an adapter
   * for every type below. One String? adapter serves nickname, firstName and lastName.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")
  private val nullableRoleAdapter: JsonAdapter<Role?> = moshi.adapter(Role::class.java, emptySet(), "role")
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")
  private val nullableBirthdayAdapter: JsonAdapter<Birthday?> = moshi.adapter(Birthday::class.java, emptySet(), "birth")
  private val nullableSaleBonusAdapter: JsonAdapter<SaleBonus?> = moshi.adapter(SaleBonus::class.java, emptySet(), "saleBonus")
  /**
   * javaObjectType requests the boxed Double rather than primitive double, so a JSON null can be
   * read as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "royaltyPercentage")

  override fun toString(): String = "GeneratedJsonAdapter(UserDetailsResponse)"

  /**
   * Every field starts as null. A key that appears twice keeps its last value, and a key that
   * never appears stays null.
   */
  override fun fromJson(reader: JsonReader): UserDetailsResponse {
    var userId: Long? = null
    var phone: String? = null
    var nickname: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var role: Role? = null
    var created: Date? = null
    var birth: Birthday? = null
    var saleBonus: SaleBonus? = null
    var royaltyPercentage: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for an unknown key. For example, in
      // {"userId":7,"extra":1} "userId" gives 0, while "extra" gives -1 and its name and value are
      // skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull. An absent key
        // is caught only after endObject.
        0 -> userId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> phone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phone", "phone", reader)
        2 -> nickname = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> role = nullableRoleAdapter.fromJson(reader)
        6 -> created = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("created", "created", reader)
        7 -> birth = nullableBirthdayAdapter.fromJson(reader)
        8 -> saleBonus = nullableSaleBonusAdapter.fromJson(reader)
        9 -> royaltyPercentage = nullableDoubleAdapter.fromJson(reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()

    // A required field that is still null at this point was absent, so missingProperty is thrown.
    // nickname, role and the other optional fields pass through as null.
    val safeUserId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    val safePhone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    val safeCreated = created ?: throw Util.missingProperty("created", "created", reader)

    return UserDetailsResponse(
        userId = safeUserId,
        phone = safePhone,
        nickname = nickname,
        firstName = firstName,
        lastName = lastName,
        role = role,
        created = safeCreated,
        birth = birth,
        saleBonus = saleBonus,
        royaltyPercentage = royaltyPercentage,
    )
  }

  override fun toJson(writer: JsonWriter, value: UserDetailsResponse?) {
    // Only non-null values are accepted. Callers writing a nullable response need the nullSafe
    // wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("nickname")
    // Null optional values are still sent through their delegates. Whether their keys appear in
    // the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("role")
    nullableRoleAdapter.toJson(writer, value.role)
    writer.name("created")
    dateAdapter.toJson(writer, value.created)
    writer.name("birth")
    nullableBirthdayAdapter.toJson(writer, value.birth)
    writer.name("saleBonus")
    nullableSaleBonusAdapter.toJson(writer, value.saleBonus)
    writer.name("royaltyPercentage")
    nullableDoubleAdapter.toJson(writer, value.royaltyPercentage)
    writer.endObject()
  }
}
