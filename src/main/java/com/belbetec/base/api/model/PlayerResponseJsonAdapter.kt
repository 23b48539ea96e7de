/*
 * Converts PlayerResponse to and from a JSON object with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per value type, and fromJson and toJson route each field
 * through those delegates by name. fromJson collects values into local variables while scanning
 * keys in any order, then checks the required fields and builds the object. toJson writes every
 * field in one fixed order. Apart from the delegates and the key table, the class keeps no state
 * between calls.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PlayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerResponse>() {
  /**
   * This is the key table matched by selectName in fromJson. The position of each name is its
   * branch number in the when, so "userId" is 0 and "role" is 11. Inserting or reordering a name
   * without renumbering the branches sends values to the wrong field. toJson writes its names as
   * literals and does not use this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "email", "phone",
      "firstName", "lastName", "gender", "birth", "recoveryPhone", "recoveryEmail",
      "invitationCode", "created", "role", "saleBonus", "invitedBy", "department", "city",
      "royaltyPercentage", "paperSaleBusiness", "moncashAccountNumber", "natcashAccountNumber",
      "nupeyeAccountNumber", "hpayAccountNumber")

  /**
   * The string argument names the field for the adapter lookup. This delegate serves userId only,
   * while some later ones are shared; for example, nullableStringAdapter serves email and ten
   * other optional strings.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * This has the same String type as the adapter above but is typed non-null. That lets phone and
   * invitationCode be checked with ?: throw instead of accepting null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val nullableGenderAdapter: JsonAdapter<PlayerResponse.Gender?> =
      moshi.adapter(PlayerResponse.Gender::class.java, emptySet(), "gender")

  private val nullableBirthdayAdapter: JsonAdapter<Birthday?> = moshi.adapter(Birthday::class.java,
      emptySet(), "birth")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")

  private val nullableSaleBonusAdapter: JsonAdapter<SaleBonus?> =
      moshi.adapter(SaleBonus::class.java, emptySet(), "saleBonus")

  private val nullableInvitedByProfileAdapter: JsonAdapter<PlayerResponse.InvitedByProfile?> =
      moshi.adapter(PlayerResponse.InvitedByProfile::class.java, emptySet(), "invitedBy")

  /**
   * javaObjectType requests the boxed Double adapter, so royaltyPercentage can be read and written
   * as null, which a primitive double could not hold.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "royaltyPercentage")

  private val nullablePaperSaleAgentBusinessAdapter:
      JsonAdapter<PlayerResponse.PaperSaleAgentBusiness?> =
      moshi.adapter(PlayerResponse.PaperSaleAgentBusiness::class.java, emptySet(),
      "paperSaleBusiness")

  /**
   * Returns a fixed label naming the target type. The 36 is only the builder's initial capacity,
   * which matches the label's length.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlayerResponse").append(')')
    }

  /**
   * If a key repeats, the last value wins, because each branch just reassigns its local. An absent
   * optional key leaves its local null.
   */
  override fun fromJson(reader: JsonReader): PlayerResponse {
    var userId: Long? = null
    var email: String? = null
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: PlayerResponse.Gender? = null
    var birth: Birthday? = null
    var recoveryPhone: String? = null
    var recoveryEmail: String? = null
    var invitationCode: String? = null
    var created: Date? = null
    var role: Role? = null
    var saleBonus: SaleBonus? = null
    var invitedBy: PlayerResponse.InvitedByProfile? = null
    var department: String? = null
    var city: String? = null
    var royaltyPercentage: Double? = null
    var paperSaleBusiness: PlayerResponse.PaperSaleAgentBusiness? = null
    var moncashAccountNumber: String? = null
    var natcashAccountNumber: String? = null
    var nupeyeAccountNumber: String? = null
    var hpayAccountNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. The -1 branch
      // skips both the name and the value so that the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        // A required field whose delegate yields null fails at once with unexpectedNull. That
        // error is distinct from the key being absent, which is reported by missingProperty after
        // the loop.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> gender = nullableGenderAdapter.fromJson(reader)
        6 -> birth = nullableBirthdayAdapter.fromJson(reader)
        7 -> recoveryPhone = nullableStringAdapter.fromJson(reader)
        8 -> recoveryEmail = nullableStringAdapter.fromJson(reader)
        // invitationCode is required on input just like phone, while the neighbouring
        // recoveryPhone and recoveryEmail are optional.
        9 -> invitationCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invitationCode", "invitationCode", reader)
        10 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        11 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        12 -> saleBonus = nullableSaleBonusAdapter.fromJson(reader)
        13 -> invitedBy = nullableInvitedByProfileAdapter.fromJson(reader)
        14 -> department = nullableStringAdapter.fromJson(reader)
        15 -> city = nullableStringAdapter.fromJson(reader)
        16 -> royaltyPercentage = nullableDoubleAdapter.fromJson(reader)
        17 -> paperSaleBusiness = nullablePaperSaleAgentBusinessAdapter.fromJson(reader)
        18 -> moncashAccountNumber = nullableStringAdapter.fromJson(reader)
        19 -> natcashAccountNumber = nullableStringAdapter.fromJson(reader)
        20 -> nupeyeAccountNumber = nullableStringAdapter.fromJson(reader)
        21 -> hpayAccountNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before validation, so the whole object has been consumed before any
    // missingProperty error is raised.
    reader.endObject()
    // Each required field (userId, phone, invitationCode, created, role) throws missingProperty if
    // its key never appeared. The checks run in argument order, so for input
    // {"userId":1,"phone":"p"} the error names invitationCode, not created or role.
    return PlayerResponse(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        email = email,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        birth = birth,
        recoveryPhone = recoveryPhone,
        recoveryEmail = recoveryEmail,
        invitationCode = invitationCode ?: throw Util.missingProperty("invitationCode",
            "invitationCode", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        saleBonus = saleBonus,
        invitedBy = invitedBy,
        department = department,
        city = city,
        royaltyPercentage = royaltyPercentage,
        paperSaleBusiness = paperSaleBusiness,
        moncashAccountNumber = moncashAccountNumber,
        natcashAccountNumber = natcashAccountNumber,
        nupeyeAccountNumber = nupeyeAccountNumber,
        hpayAccountNumber = hpayAccountNumber
    )
  }

  /**
   * Writes all 22 keys in a fixed order, whatever order they were read in. Null optional fields go
   * to the nullable delegates, and whether a null field is emitted depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    // phone goes through the non-null delegate, as invitationCode does below, because both are
    // non-null strings here.
    stringAdapter.toJson(writer, value_.phone)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("birth")
    nullableBirthdayAdapter.toJson(writer, value_.birth)
    writer.name("recoveryPhone")
    nullableStringAdapter.toJson(writer, value_.recoveryPhone)
    writer.name("recoveryEmail")
    nullableStringAdapter.toJson(writer, value_.recoveryEmail)
    writer.name("invitationCode")
    stringAdapter.toJson(writer, value_.invitationCode)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("saleBonus")
    nullableSaleBonusAdapter.toJson(writer, value_.saleBonus)
    writer.name("invitedBy")
    nullableInvitedByProfileAdapter.toJson(writer, value_.invitedBy)
    writer.name("department")
    nullableStringAdapter.toJson(writer, value_.department)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("royaltyPercentage")
    nullableDoubleAdapter.toJson(writer, value_.royaltyPercentage)
    writer.name("paperSaleBusiness")
    nullablePaperSaleAgentBusinessAdapter.toJson(writer, value_.paperSaleBusiness)
    writer.name("moncashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.moncashAccountNumber)
    writer.name("natcashAccountNumber")
    nullableStringAdapter.toJson(writer, value_.natcashAccountNumber)
    writer.name("nupeyeAccountNumber")
    nullableStringAdapter.toJson(writer, value_.nupeyeAccountNumber)
    writer.name("hpayAccountNumber")
    nullableStringAdapter.toJson(writer, value_.hpayAccountNumber)
    // Each name call above is followed by exactly one value write from its delegate. That pairing
    // is what lets endObject close the object cleanly.
    writer.endObject()
  }
}
