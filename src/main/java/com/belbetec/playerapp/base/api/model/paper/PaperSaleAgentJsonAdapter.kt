/*
 * Moshi adapter between JSON objects and PaperSaleAgent. fromJson reads names in any order, keeps
 * the last value for a repeated name, and skips names it does not know. Required fields are
 * checked twice: for a JSON null inside the loop, and for absence when the result is built. toJson
 * writes the seven fields in options order.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaperSaleAgent. phone, role and userId are required; the names may be null or
 * absent.
 */
class PaperSaleAgentJsonAdapter(moshi: Moshi) : JsonAdapter<PaperSaleAgent>() {
    /**
     * Positions here are the when branch numbers in fromJson: businessName is 0 and userId is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("businessName", "firstName",
            "lastName", "nickname", "phone", "role", "userId")

    /**
     * One String? adapter covers businessName, firstName, lastName and nickname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "businessName")

    /**
     * phone and role share this adapter. It is typed non-null, and the loop adds the null checks.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    /**
     * Primitive long adapter: userId must be a whole number within Long range. A value such as
     * 12.5 is rejected rather than truncated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaperSaleAgent").append(')')
    }

    override fun fromJson(reader: JsonReader): PaperSaleAgent {
        var businessName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var phone: String? = null
        var role: String? = null
        // The local is Long? so that a missing userId can be told apart from a real 0 after the
        // loop.
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> businessName = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> nickname = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for phone fails at once, and the error carries the
                // reader's path.
                4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                5 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)
                6 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects and arrays under an unknown name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four name fields pass through unchanged; an empty string stays empty and is not
        // turned into null.
        return PaperSaleAgent(
                businessName = businessName,
                firstName = firstName,
                lastName = lastName,
                nickname = nickname,
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaperSaleAgent?) {
        if (value_ == null) {
            // Writing a null agent needs this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessName")
        nullableStringAdapter.toJson(writer, value_.businessName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
