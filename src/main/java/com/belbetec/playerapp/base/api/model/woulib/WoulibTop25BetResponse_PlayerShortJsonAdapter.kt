/*
 * Converts WoulibTop25BetResponse.PlayerShort to and from a JSON object. userId and phone are
 * required and non-null, while firstName, lastName, nickname and avatarUrl may be absent or null.
 * fromJson collects values by key in any order and builds the object after endObject; toJson
 * writes all six keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.playerapp.base.api.model.woulib.WoulibTop25BetResponse.PlayerShort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConvertObjectLiteralToClass",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName")
public class WoulibTop25BetResponse_PlayerShortJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlayerShort>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson are matched against it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "phone", "firstName",
        "lastName", "nickname", "avatarUrl")

    /**
     * userId is read and written as a primitive long, so it must be a JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * phone gets its own non-null adapter, separate from the nullable one shared by the four
     * optional text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WoulibTop25BetResponse.PlayerShort").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlayerShort {
        // A key that appears twice overwrites the earlier value, and keys that never appear stay
        // null.
        var userId: Long? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null return for userId or phone throws at once, naming the field; an absent
                // key is caught later by missingProperty.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                // The optional fields accept a JSON null, which is stored the same way as an
                // absent key.
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId is checked before phone, so input missing both reports userId.
        return PlayerShort(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            firstName = firstName,
            lastName = lastName,
            nickname = nickname,
            avatarUrl = avatarUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlayerShort?): Unit {
        if (value_ == null) {
            // Null input throws; writing null needs nullSafe() around the adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("avatarUrl")
        // Null optional fields are written as null or omitted, according to the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
