/*
 * Converts the Player part of a top-bets response between JSON and KenoTopBetsResponse.Player. Of
 * the five keys, only userId is required. The four text fields share one nullable String adapter
 * and stay null when they are absent or null in the JSON. fromJson gathers values into locals,
 * skips unrecognised keys and constructs Player after endObject, while toJson writes all five keys
 * in table order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KenoTopBetsResponse_PlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KenoTopBetsResponse.Player>() {

    /**
     * The index order here drives the when branches below: indices 0 to 3 are the optional strings
     * and 4 is userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarUrl",
        "nickname",
        "phone",
        "tenantId",
        "userId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "avatarUrl"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "userId"
    )

    /**
     * 48 is 21 prefix characters, plus 26 for the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("KenoTopBetsResponse.Player").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoTopBetsResponse.Player {
        var avatarUrl: kotlin.String? = null
        var nickname: kotlin.String? = null
        var phone: kotlin.String? = null
        var tenantId: kotlin.String? = null
        var userId: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so a JSON null and a missing key both end as a null
                    // avatarUrl. The same holds for nickname, phone and tenantId.
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tenantId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A JSON null userId fails here, while an absent userId fails at construction
                    // below.
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"userId":7} yields a Player with userId 7 and the four strings null, while
        // {"nickname":"a"} throws missingProperty for userId.
        return KenoTopBetsResponse.Player(
            avatarUrl = avatarUrl,
            nickname = nickname,
            phone = phone,
            tenantId = tenantId,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoTopBetsResponse.Player?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value_.tenantId)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
