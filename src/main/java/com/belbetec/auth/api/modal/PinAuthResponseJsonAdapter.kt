/*
 * Reads and writes PinAuthResponse as a JSON object with one required key, tokens. Its value is
 * parsed by the Tokens adapter taken from the Moshi instance, so errors inside the inner object
 * surface from this call. Other keys are skipped, and a null or missing tokens value fails with an
 * error naming the field.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PinAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PinAuthResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tokens")

    private val tokensAdapter: JsonAdapter<PinAuthResponse.Tokens> =
        moshi.adapter(PinAuthResponse.Tokens::class.java, emptySet(), "tokens")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for PinAuthResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PinAuthResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PinAuthResponse {
        var tokens: PinAuthResponse.Tokens? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for tokens throws here; a missing key is reported only after the
                    // object has closed.
                    tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokens",
                        "tokens",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // tokens is checked only here, after the whole object has been consumed, so the result
        // always holds a non-null Tokens.
        return PinAuthResponse(
            tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PinAuthResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tokens")
        tokensAdapter.toJson(writer, value.tokens)
        writer.endObject()
    }
}
