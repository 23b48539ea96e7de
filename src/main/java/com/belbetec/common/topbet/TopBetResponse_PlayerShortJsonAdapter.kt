/*
 * Converts TopBetResponse.PlayerShort to and from a JSON object. Only userId is required. The five
 * optional strings share one nullable string adapter, and each stays null when its key is absent
 * or null. fromJson gathers values into locals, skips unknown keys and builds the object after
 * endObject. toJson writes all six keys in a fixed order.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopBetResponse_PlayerShortJsonAdapter(moshi: Moshi) : JsonAdapter<TopBetResponse.PlayerShort>() {
    /**
     * The order of these names fixes the index that selectName returns: userId is 0 and avatarUrl
     * is 5. The when branches must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "phone", "firstName", "lastName",
        "nickname", "avatarUrl")

    /**
     * The Long adapter rejects a JSON null, so userId can never default to 0.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "userId")

    /**
     * This single adapter reads and writes all five optional strings, even though "phone" is the
     * only name passed to Moshi here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(TopBetResponse.PlayerShort)"

    override fun fromJson(reader: JsonReader): TopBetResponse.PlayerShort {
        var userId: Long? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null userId fails here with unexpectedNull, while a missing userId fails later
                // with missingProperty. A repeated key keeps its last value.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"userId":7,"nickname":"x"} yields userId 7 and nickname "x", with the
        // other four fields null. {"nickname":"x"} on its own throws missingProperty.
        return TopBetResponse.PlayerShort(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            phone = phone, firstName = firstName, lastName = lastName, nickname = nickname, avatarUrl = avatarUrl)
    }

    override fun toJson(writer: JsonWriter, value_: TopBetResponse.PlayerShort?) {
        // This adapter never writes a null PlayerShort itself.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
