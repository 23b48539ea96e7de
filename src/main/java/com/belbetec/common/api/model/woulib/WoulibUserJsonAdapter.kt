/*
 * Converts a WoulibUser to and from a JSON object with seven keys. userId goes through a Long
 * adapter and the six text fields share one nullable String adapter. fromJson gathers values in
 * any key order, skips unknown keys, and requires userId only. The text fields stay null when they
 * are missing or null. toJson writes every key in the order of the options list.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibUser>() {
    /**
     * Each position is the number matched by the when in fromJson, so userId is 0 and email is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname",
        "firstName", "lastName", "avatarUrl", "phone", "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    /**
     * This one adapter serves all six optional text fields, since they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nickname")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WoulibUser").append(')') }

    override fun fromJson(reader: JsonReader): WoulibUser {
        // The boxed Long? lets a missing userId be told apart from any real number, including 0.
        var userId: Long? = null
        var nickname: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarUrl: String? = null
        var phone: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for userId throws here, while a missing key throws at the
                // constructor instead.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                // Both a null value and an absent key leave nickname null, and the same holds for
                // the other five text fields.
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the full value, nested or not, so parsing resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId is the only field whose absence makes this construction fail.
        return WoulibUser(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = avatarUrl,
            phone = phone,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibUser?) {
        // A null user throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        // userId is always written as a number, since the model field cannot be null.
        longAdapter.toJson(writer, value.userId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
