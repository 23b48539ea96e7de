/*
 * Moshi adapter for DominoesUser that reads and writes a six-key JSON object. fromJson takes keys
 * in any order and maps each to its slot by its index in options; unknown keys are skipped. userId
 * and phone reject JSON null at once and fail with missingProperty if they are never seen.
 * nickname, firstName, lastName and avatarUrl accept null or absence. toJson writes all six keys
 * in declaration order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesUserJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "nickname",
        "firstName",
        "lastName",
        "avatarUrl",
        "phone"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "userId"
    )

    /**
     * Shared by all four optional text fields: nickname, firstName, lastName and avatarUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nickname"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone"
    )

    /**
     * The capacity of 34 is 21 characters for the prefix, 12 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DominoesUser").append(')')
    }

    override fun fromJson(reader: JsonReader): DominoesUser {
        var userId: Long? = null
        var nickname: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarUrl: String? = null
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The lambda is invoked only when the adapter returns null, so its throw replaces
                // the assignment; a valid number is boxed into userId.
                0 -> userId = longAdapter.fromJson(reader) ?: {
                    throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                }()
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                5 -> phone = stringAdapter.fromJson(reader) ?: {
                    throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader
                    )
                }()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"userId":5,"phone":"x"} yields a user whose four optional fields are all null,
        // while omitting phone throws here.
        return DominoesUser(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = avatarUrl,
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value: DominoesUser?) {
        // Refuses null instead of writing it; wrap the adapter with nullSafe to handle nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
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
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
