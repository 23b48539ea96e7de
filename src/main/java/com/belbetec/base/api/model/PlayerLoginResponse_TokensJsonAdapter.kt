/*
 * Maps PlayerLoginResponse.Tokens to a JSON object whose keys, Authentication and Refresh, differ
 * from the property names accessToken and refreshToken. One string adapter serves both fields.
 * Reading ignores unknown keys and requires both strings to be present and non-null. Writing emits
 * the two keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerLoginResponse_TokensJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerLoginResponse.Tokens>() {

    /**
     * Index 0 feeds accessToken and index 1 feeds refreshToken, so this order must match the when
     * branches below.
     */
    private val options = JsonReader.Options.of("Authentication", "Refresh")

    /**
     * Shared by both token fields, since each is a plain string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerLoginResponse.Tokens)"

    override fun fromJson(reader: JsonReader): PlayerLoginResponse.Tokens {
        var literalString: String? = null
        var literalString1: String? = null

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
                    literalString = stringAdapter.fromJson(reader)

                    if (literalString == null)
                        // Error reports give the property name first and the JSON key second, for
                        // example accessToken and Authentication.
                        throw Util.unexpectedNull("accessToken", "Authentication", reader)
                }

                1 -> {
                    literalString1 = stringAdapter.fromJson(reader)

                    if (literalString1 == null)
                        throw Util.unexpectedNull("refreshToken", "Refresh", reader)
                }
            }
        }
        reader.endObject()

        // If both keys are absent, the accessToken check runs first, so its error is the one
        // thrown.
        return PlayerLoginResponse.Tokens(
            accessToken = literalString ?: throw Util.missingProperty("accessToken", "Authentication", reader),
            refreshToken = literalString1 ?: throw Util.missingProperty("refreshToken", "Refresh", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerLoginResponse.Tokens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Authentication")
        stringAdapter.toJson(writer, value.accessToken)

        writer.name("Refresh")
        stringAdapter.toJson(writer, value.refreshToken)

        writer.endObject()
    }
}
