/*
 * Converts between a JSON object and MinesPlayerShort, with userId required and the three string
 * fields optional. fromJson collects values into nullable locals as keys arrive in any order and
 * skips unknown keys. It checks userId only after the object closes. toJson writes the four fields
 * in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MinesPlayerShortJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<MinesPlayerShort>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "userId",
            "phone",
            "nickname",
            "avatarUrl",
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")
    /**
     * One nullable string adapter serves phone, nickname and avatarUrl alike, and it returns null
     * for a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(MinesPlayerShort)"

    override fun fromJson(reader: JsonReader): MinesPlayerShort {
        reader.beginObject()
        var userId: Long? = null
        var phone: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The primitive long adapter reads userId, and a JSON null for that key ends in
                // unexpectedNull rather than being stored.
                0 -> userId  = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader)
                // Optional strings accept a JSON null, and an absent key leaves the same null, so
                // the two cases cannot be told apart afterward.
                1 -> phone  = nullableStringAdapter.fromJson(reader)
                2 -> nickname  = nullableStringAdapter.fromJson(reader)
                3 -> avatarUrl  = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"userId":7,"nickname":"x"} yields userId 7, nickname "x", and null phone and
        // avatarUrl. Without userId, this throws.
        return MinesPlayerShort(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                phone = phone,
                nickname = nickname,
                avatarUrl = avatarUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesPlayerShort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
