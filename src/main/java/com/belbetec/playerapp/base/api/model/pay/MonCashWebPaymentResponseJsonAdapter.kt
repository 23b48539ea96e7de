/*
 * Decodes MonCashWebPaymentResponse from a JSON object that must contain a non-null redirectUrl
 * string, and encodes it back as that single member. Any other members in the input are skipped.
 * The string adapter comes from the supplied Moshi when the adapter is constructed, and it handles
 * the value in both directions.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MonCashWebPaymentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MonCashWebPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "redirectUrl")

    /**
     * 47 = 21 for the prefix + 25 for MonCashWebPaymentResponse + 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("MonCashWebPaymentResponse").append(')') }

    public override fun fromJson(reader: JsonReader): MonCashWebPaymentResponse {
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for redirectUrl fails here, while a repeated key keeps only the last
                // value.
                0 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl", "redirectUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without redirectUrl gets as far as endObject and then throws a
        // missing-property error here.
        return MonCashWebPaymentResponse(
            redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl",
                    reader)
        )
    }

    /**
     * Null input raises NullPointerException instead of producing JSON null; use nullSafe() if
     * null output is needed.
     */
    public override fun toJson(writer: JsonWriter, value_: MonCashWebPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}
