/*
 * Reads and writes an OTPLoginResponse as a JSON object with a single "tokens" key. It hands the
 * nested object to a Tokens adapter taken from Moshi, so the "OTP-Authentication" key is mapped
 * there and not here. Unknown keys at this level are skipped.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OTPLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OTPLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tokens")
    private val tokensAdapter: JsonAdapter<OTPLoginResponse.Tokens> =
        moshi.adapter<OTPLoginResponse.Tokens>(OTPLoginResponse.Tokens::class.java, emptySet(),
        "tokens")

    /**
     * The capacity 38 matches the result: 21 characters for the prefix, 16 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OTPLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OTPLoginResponse {
        var tokens: OTPLoginResponse.Tokens? = null
        reader.beginObject(
          )
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for tokens throws here. A nested object that lacks its token fails
                // inside the nested adapter, before control returns here.
                0 -> tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OTPLoginResponse(
            tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OTPLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokens")
        tokensAdapter.toJson(writer, value_.tokens)
        writer.endObject()
    }
}
