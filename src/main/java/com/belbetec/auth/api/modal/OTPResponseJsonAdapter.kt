/*
 * Reads and writes an OTPResponse as a JSON object with one required string key, rawOtp. fromJson
 * walks the object's names and keeps the value in a local variable, skipping any other key. It
 * builds the result only after the object closes, and toJson writes the same one-key shape back.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OTPResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rawOtp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rawOtp")

    /**
     * The capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
     * OTPResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OTPResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OTPResponse {
        var rawOtp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a missing key is caught only
                    // after endObject; if rawOtp appears twice, the later value wins.
                    rawOtp =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rawOtp",
                            "rawOtp",
                            reader
                        )
                }

                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, nested arrays or objects included, so the loop stays on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OTPResponse(
            rawOtp = rawOtp ?: throw Util.missingProperty("rawOtp", "rawOtp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OTPResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rawOtp")
        stringAdapter.toJson(writer, value.rawOtp)
        writer.endObject()
    }
}
