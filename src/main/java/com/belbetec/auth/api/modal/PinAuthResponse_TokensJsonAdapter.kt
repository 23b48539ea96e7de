/*
 * Converts PinAuthResponse.Tokens to and from an object holding one string under the JSON key
 * PIN-Authentication, stored in the property pinToken. Error messages name both the property and
 * the key; for example, an explicit null reports pinToken with PIN-Authentication. Any other key
 * is skipped, and toJson always writes the hyphenated key back.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PinAuthResponse_TokensJsonAdapter(moshi: Moshi) : JsonAdapter<PinAuthResponse.Tokens>() {

    private val options: JsonReader.Options = JsonReader.Options.of("PIN-Authentication")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pinToken")

    /**
     * 44 is the exact length: 21 for the prefix, 22 for PinAuthResponse.Tokens and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PinAuthResponse.Tokens").append(')')
    }

    override fun fromJson(reader: JsonReader): PinAuthResponse.Tokens {
        var pinToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here; a second PIN-Authentication key would replace
                    // the first value.
                    pinToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinToken",
                        "PIN-Authentication",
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
        return PinAuthResponse.Tokens(
            pinToken = pinToken
                ?: throw Util.missingProperty("pinToken", "PIN-Authentication", reader),
        )
    }

    /**
     * A null value always throws here, so callers that may hold null need the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PinAuthResponse.Tokens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PIN-Authentication")
        stringAdapter.toJson(writer, value.pinToken)
        writer.endObject()
    }
}
