/*
 * Reads and writes the Player part of a top-bet response. userId, tenantId and phone are required:
 * each must be present and non-null. role, avatarUrl and nickname are optional, so absence or null
 * both give null. Three adapters cover the six keys, one per distinct type and nullability, and
 * fromJson maps each key index to the right one.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollTopBetResponse_PlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollTopBetResponse.Player>() {

    /**
     * Indices 0 to 2 are the required keys and 3 to 5 the optional ones; the when in fromJson
     * relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "tenantId", "phone", "role", "avatarUrl", "nickname")

    /**
     * userId is the only int field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tenantId")
    /**
     * This adapter is shared by role, avatarUrl and nickname, and it lets a JSON null through as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "role")

    /**
     * 21 for the prefix, plus 29 for "DiceRollTopBetResponse.Player", plus 1 make 51.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
            append("DiceRollTopBetResponse.Player")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollTopBetResponse.Player {
        var userId: Int? = null
        var tenantId: String? = null
        var phone: String? = null
        var role: String? = null
        var avatarUrl: String? = null
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId",
                                reader)
                    }
                }
                1 -> {
                    tenantId = stringAdapter.fromJson(reader)
                    if (tenantId == null) {
                        throw Util.unexpectedNull(
                            "tenantId", "tenantId",
                            reader
                        )
                    }
                }
                2 -> {
                    // phone shares the non-null string adapter with tenantId, so an explicit null
                    // is rejected here, not passed on.
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone",
                                reader)
                    }
                }
                3 -> {
                    // No null check is made: {"role": null} and a missing role both give null.
                    role = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first three arguments can throw; the optional ones pass through as read.
        return DiceRollTopBetResponse.Player(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            role = role,
            avatarUrl = avatarUrl,
            nickname = nickname
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse.Player?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        // Null optional fields are written as JSON null only if the writer serializes nulls;
        // otherwise the keys are left out.
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
