/*
 * Converts a PlayerResponse to and from a JSON object with one key per property, using a Moshi
 * adapter looked up per property type. fromJson walks the object key by key, keeps each recognised
 * value in a local variable, and discards unknown keys. After the object is closed it builds the
 * PlayerResponse, failing if userId, phone, invitationCode or role is absent. toJson does the
 * reverse, writing the same keys in the same order. All lookups happen once in the constructor, so
 * one instance can be reused for many reads and writes.
 */
package com.belbetec.common.api.model

import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [PlayerResponse].
 *
 * @param moshi [Moshi] to build the adapters for the model fields.
 */
class PlayerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's branches
     * depend on it: "userId" is 0 and "nickname" is 26. Inserting or reordering a name without
     * renumbering those branches would store values in the wrong properties.
     */
    private val options =
        JsonReader.Options.of(
            "userId",
            "email",
            "phone",
            "firstName",
            "lastName",
            "gender",
            "birth",
            "recoveryPhone",
            "recoveryEmail",
            "invitationCode",
            "created",
            "role",
            "saleBonus",
            "invitedBy",
            "department",
            "city",
            "vipStatus",
            "royaltyPercentage",
            "paperSaleBusiness",
            "moncashAccountNumber",
            "natcashAccountNumber",
            "nupeyeAccountNumber",
            "hpayAccountNumber",
            "transferpamAccountNumber",
            "avatarId",
            "avatarUrl",
            "nickname"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

    /**
     * This adapter and stringAdapter are looked up for the same String type; the name argument
     * only labels the lookup. Whether null is allowed is therefore decided at the call sites in
     * fromJson, not by which of the two adapters is used.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    private val nullableGenderAdapter: JsonAdapter<PlayerResponse.Gender> = moshi.adapter(PlayerResponse.Gender::class.java, emptySet(), "gender")

    private val nullableBirthdayAdapter: JsonAdapter<Birthday> = moshi.adapter(Birthday::class.java, emptySet(), "birth")

    private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

    private val roleAdapter: JsonAdapter<Role> = moshi.adapter(Role::class.java, emptySet(), "role")

    private val nullableSaleBonusAdapter: JsonAdapter<SaleBonus> = moshi.adapter(SaleBonus::class.java, emptySet(), "saleBonus")

    private val nullableInvitedByProfileAdapter: JsonAdapter<PlayerResponse.InvitedByProfile> =
        moshi.adapter(PlayerResponse.InvitedByProfile::class.java, emptySet(), "invitedBy")

    private val nullableVipStatusAdapter: JsonAdapter<VipStatus> = moshi.adapter(VipStatus::class.java, emptySet(), "vipStatus")

    /**
     * javaObjectType requests the boxed Double, and at avatarId the boxed Integer, rather than the
     * primitive type. This lets a JSON null come back as a Kotlin null for these optional
     * properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "royaltyPercentage")

    private val nullablePaperSaleAgentBusinessAdapter: JsonAdapter<PlayerResponse.PaperSaleAgentBusiness> =
        moshi.adapter(PlayerResponse.PaperSaleAgentBusiness::class.java, emptySet(), "paperSaleBusiness")

    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "avatarId")

    /**
     * Every property starts as null, so after the loop a null means the key was absent or held
     * JSON null. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlayerResponse {
        reader.beginObject()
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
        var vipStatus: VipStatus? = null
        var royaltyPercentage: Double? = null
        var paperSaleBusiness: PlayerResponse.PaperSaleAgentBusiness? = null
        var moncashAccountNumber: String? = null
        var natcashAccountNumber: String? = null
        var nupeyeAccountNumber: String? = null
        var hpayAccountNumber: String? = null
        var transferpamAccountNumber: String? = null
        var avatarId: Int? = null
        var avatarUrl: String? = null
        var nickname: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. For
            // example, "role" yields 11 and an unlisted key such as "foo" yields -1.
            when (reader.selectName(options)) {
                // A required property that is present but explicitly null fails here, naming the
                // property and the reader's current path. A required property that is missing
                // altogether is only caught after the loop.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableGenderAdapter.fromJson(reader)
                6 -> birth = nullableBirthdayAdapter.fromJson(reader)
                7 -> recoveryPhone = nullableStringAdapter.fromJson(reader)
                8 -> recoveryEmail = nullableStringAdapter.fromJson(reader)
                9 -> invitationCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitationCode", "invitationCode", reader)
                10 -> created = nullableDateAdapter.fromJson(reader)
                11 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                12 -> saleBonus = nullableSaleBonusAdapter.fromJson(reader)
                13 -> invitedBy = nullableInvitedByProfileAdapter.fromJson(reader)
                14 -> department = nullableStringAdapter.fromJson(reader)
                15 -> city = nullableStringAdapter.fromJson(reader)
                16 -> vipStatus = nullableVipStatusAdapter.fromJson(reader)
                17 -> royaltyPercentage = nullableDoubleAdapter.fromJson(reader)
                18 -> paperSaleBusiness = nullablePaperSaleAgentBusinessAdapter.fromJson(reader)
                19 -> moncashAccountNumber = nullableStringAdapter.fromJson(reader)
                20 -> natcashAccountNumber = nullableStringAdapter.fromJson(reader)
                21 -> nupeyeAccountNumber = nullableStringAdapter.fromJson(reader)
                22 -> hpayAccountNumber = nullableStringAdapter.fromJson(reader)
                23 -> transferpamAccountNumber = nullableStringAdapter.fromJson(reader)
                24 -> avatarId = nullableIntAdapter.fromJson(reader)
                25 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                26 -> nickname = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before returning so the reader is left positioned
        // after this object for whatever encloses it.
        reader.endObject()
        // Only userId, phone, invitationCode and role are enforced; every other property may end
        // up null. For example, {"userId":5,"phone":"p","invitationCode":"c"} with no "role" key
        // passes the loop and then fails here with a missing-property error for role.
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
            invitationCode =
            invitationCode
                ?: throw Util.missingProperty("invitationCode", "invitationCode", reader),
            created = created,
            role = role ?: throw Util.missingProperty("role", "role", reader),
            saleBonus = saleBonus,
            invitedBy = invitedBy,
            department = department,
            city = city,
            vipStatus = vipStatus,
            royaltyPercentage = royaltyPercentage,
            paperSaleBusiness = paperSaleBusiness,
            moncashAccountNumber = moncashAccountNumber,
            natcashAccountNumber = natcashAccountNumber,
            nupeyeAccountNumber = nupeyeAccountNumber,
            hpayAccountNumber = hpayAccountNumber,
            transferpamAccountNumber = transferpamAccountNumber,
            avatarId = avatarId,
            avatarUrl = avatarUrl,
            nickname = nickname
        )
    }

    /**
     * A null PlayerResponse is rejected rather than written as JSON null; callers that need nulls
     * must use the nullSafe() wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 27 keys are written in the same order as options, and nullable properties are passed
        // straight to their adapters. The result can therefore be read back by fromJson with the
        // same key set.
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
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
        nullableDateAdapter.toJson(writer, value_.created)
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
        writer.name("vipStatus")
        nullableVipStatusAdapter.toJson(writer, value_.vipStatus)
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
        writer.name("transferpamAccountNumber")
        nullableStringAdapter.toJson(writer, value_.transferpamAccountNumber)
        writer.name("avatarId")
        nullableIntAdapter.toJson(writer, value_.avatarId)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }

    /**
     * The label identifies this adapter when it is printed, for example in Moshi error messages or
     * logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PlayerResponse)".toString()
}
