/*
 * Maps OTPLoginResponse.Tokens to and from a JSON object whose only known key is
 * "OTP-Authentication", which is stored in the otpToken property. Reading skips any other key and
 * requires a non-null string for that key. Writing emits only that key.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OTPLoginResponse_TokensJsonAdapter(moshi: Moshi) :
        JsonAdapter<OTPLoginResponse.Tokens>() {
    /**
     * The JSON key differs from the Kotlin property name, so the error calls below pass both:
     * otpToken as the property and OTP-Authentication as the JSON name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OTP-Authentication")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "otpToken")

    /**
     * 45 is the length of the result: 21 for the prefix, 23 for "OTPLoginResponse.Tokens" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OTPLoginResponse.Tokens").append(')')
    }

    override fun fromJson(reader: JsonReader): OTPLoginResponse.Tokens {
        var otpToken: String? = null
        reader.beginObject(
          )
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> otpToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpToken",
                        "OTP-Authentication", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OTPLoginResponse.Tokens(
            otpToken = otpToken ?: throw Util.missingProperty("otpToken", "OTP-Authentication", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OTPLoginResponse.Tokens?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OTP-Authentication")
        stringAdapter.toJson(writer, value_.otpToken)
        writer.endObject()
    }
}
