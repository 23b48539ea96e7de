/*
 * Converts DiceRollUser to and from a JSON object with Moshi. fromJson reads the object in one
 * pass, matching each name against options by its index and passing the value to one of three
 * adapters taken from the Moshi instance. toJson always writes all four fields in a fixed order.
 * userId and phone are required and must not be null, while nickname and avatarUrl may be absent
 * or null.
 */
package com.belbetec.game.dice_roll.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollUser>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is userId, 1 nickname, 2
     * avatarUrl and 3 phone, so reordering the names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname",
        "avatarUrl", "phone")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    /**
     * This adapter serves both nickname and avatarUrl, so an explicit JSON null for either is kept
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DiceRollUser").append(')') }

    override fun fromJson(reader: JsonReader): DiceRollUser {
        var userId: Long? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed without error.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for userId fails here at once, while a missing userId key
                    // fails only after the loop, through missingProperty.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                }
                1 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. A missing nickname or avatarUrl ends
        // up as null.
        return DiceRollUser(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname,
            avatarUrl = avatarUrl,
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
