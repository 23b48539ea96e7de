/*
 * Converts a player summary object to HiLoTop25BetResponse.PlayerShort and back. Only userId is
 * required, and it is read through Moshi's Long adapter. The five text fields share one String
 * adapter and end up null whether the JSON holds null or leaves the key out. toJson writes all six
 * keys in the order listed in options.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoTop25BetResponse_PlayerShortJsonAdapter(moshi: Moshi) :
        JsonAdapter<HiLoTop25BetResponse.PlayerShort>() {
    /**
     * Case numbers in fromJson follow this order, from userId at 0 to avatarUrl at 5.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("userId", "phone", "firstName", "lastName", "nickname", "avatarUrl")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String =
            buildString(54) { append("GeneratedJsonAdapter(HiLoTop25BetResponse.PlayerShort)") }

    override fun fromJson(reader: JsonReader): HiLoTop25BetResponse.PlayerShort {
        reader.beginObject()
        // userId is held as a nullable Long so that after the loop an absent key can be told apart
        // from a present one.
        var userId: Long? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for userId throws at once, while a missing userId throws only once
                // the object is complete, at the constructor call.
                0 -> userId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                // These branches have no null check, so {"phone":null} simply leaves phone null.
                1 -> phone = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HiLoTop25BetResponse.PlayerShort(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                phone = phone,
                firstName = firstName,
                lastName = lastName,
                nickname = nickname,
                avatarUrl = avatarUrl
        )
    }

    /**
     * Null is not accepted here; use nullSafe() on the adapter to write a nullable PlayerShort.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoTop25BetResponse.PlayerShort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
