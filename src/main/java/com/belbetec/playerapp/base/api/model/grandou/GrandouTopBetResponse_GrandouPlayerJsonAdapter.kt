/*
 * Reads and writes GrandouTopBetResponse.GrandouPlayer as a JSON object through Moshi. Three
 * fields are required and three may be null or absent. The two groups differ only in which
 * delegate handles them. Required fields go through non-null adapters and are checked again after
 * the object closes. Optional fields go through a nullable String adapter and default to null.
 * Serialization writes all six keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class GrandouTopBetResponse_GrandouPlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrandouTopBetResponse.GrandouPlayer>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "tenantId",
        "phone",
        "role",
        "avatarUrl",
        "nickname",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "userId",
    )

    /**
     * Shared by tenantId and phone, which are both required. The name passed here is only the
     * first field that uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tenantId",
    )

    // Shared by the optional `role`, `avatarUrl` and `nickname` fields.
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "role",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(GrandouTopBetResponse.GrandouPlayer)"

    override fun fromJson(reader: JsonReader): GrandouTopBetResponse.GrandouPlayer {
        reader.beginObject()

        // Nullable locals separate "key not seen yet" from a read value. For the three optional
        // fields, a null left here becomes the constructed value unchanged.
        var userId: Long? = null
        var tenantId: String? = null
        var phone: String? = null
        var role: String? = null
        var avatarUrl: String? = null
        var nickname: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)

                1 -> tenantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tenantId", "tenantId", reader)

                // Handled the same way as tenantId: {"phone":null} throws at once, while omitting
                // phone fails only after endObject.
                2 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)

                // Optional fields accept null, a string, or no key at all. For example,
                // {"userId":1,"tenantId":"t","phone":"p"} builds a player with role, avatarUrl and
                // nickname all null.
                3 -> role = nullableStringAdapter.fromJson(reader)

                4 -> avatarUrl = nullableStringAdapter.fromJson(reader)

                5 -> nickname = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return GrandouTopBetResponse.GrandouPlayer(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            role = role,
            avatarUrl = avatarUrl,
            nickname = nickname,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouTopBetResponse.GrandouPlayer?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        // Null optional values go to the nullable adapter, so with serializeNulls off the writer
        // drops the role, avatarUrl or nickname key instead of writing null.
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
