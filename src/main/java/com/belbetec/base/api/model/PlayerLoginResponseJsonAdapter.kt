/*
 * Reads and writes PlayerLoginResponse as a JSON object with keys user and tokens, handing each
 * value to an adapter obtained from the Moshi instance. Reading accepts the keys in any order and
 * skips unknown ones. It checks only tokens for presence and non-null. Writing emits both keys in
 * a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerLoginResponse>() {

    private val options = JsonReader.Options.of("user", "tokens")

    /**
     * The user adapter is typed nullable, so a null result from it is stored without error.
     */
    private val nullablePlayerResponseAdapter = moshi.adapter<PlayerResponse?>(PlayerResponse::class.java, emptySet(), "user")

    private val tokensAdapter = moshi.adapter<PlayerLoginResponse.Tokens>(PlayerLoginResponse.Tokens::class.java, emptySet(), "tokens")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerLoginResponse)"

    override fun fromJson(reader: JsonReader): PlayerLoginResponse {
        var literalNullablePlayerResponse: PlayerResponse? = null
        var literalTokens: PlayerLoginResponse.Tokens? = null

        reader.beginObject()
        literal@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue@literal
                }

                0 -> {
                    // There is no null check here, so an absent user key and an explicit null both
                    // leave user as null.
                    literalNullablePlayerResponse = nullablePlayerResponseAdapter.fromJson(reader)
                }

                1 -> {
                    literalTokens = tokensAdapter.fromJson(reader)

                    if (literalTokens == null)
                        // An explicit JSON null for tokens fails at once, before the rest of the
                        // object is read.
                        throw Util.unexpectedNull("tokens", "tokens", reader)
                }
            }
        }
        reader.endObject()

        // A missing tokens key is detected only here, after endObject.
        return PlayerLoginResponse(
            user = literalNullablePlayerResponse,
            tokens = literalTokens ?: throw Util.missingProperty("tokens", "tokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullablePlayerResponseAdapter.toJson(writer, value.user)

        writer.name("tokens")
        tokensAdapter.toJson(writer, value.tokens)

        writer.endObject()
    }
}
