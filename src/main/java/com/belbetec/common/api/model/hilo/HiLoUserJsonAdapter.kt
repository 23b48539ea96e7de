/*
 * Converts HiLoUser to and from a JSON object through Moshi, handing each field's value to a
 * delegate adapter taken from the Moshi instance at construction. Reading collects keys in any
 * order into nullable locals and builds the user only after the object closes. That lets an
 * explicit null and a missing key for a required field fail at different points. Writing emits the
 * keys in a fixed order.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoUser>() {
    /**
     * Each name's index here is the branch number matched in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname", "firstName",
            "lastName", "avatarUrl", "phone")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "userId")

    /**
     * This has the same String delegate type as stringAdapter. Null handling is decided in
     * fromJson, where only the userId and phone branches reject null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "nickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("HiLoUser").append(')')
        }

    override fun fromJson(reader: JsonReader): HiLoUser {
        var userId: Long? = null
        var nickname: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarUrl: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for userId throws here, naming the field and the reader's
                // position.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                5 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key never seen throws missingProperty here; for example, {"userId":1} with no
        // phone fails. A repeated key simply overwrites the earlier value, so the last one wins.
        return HiLoUser(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = avatarUrl,
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
