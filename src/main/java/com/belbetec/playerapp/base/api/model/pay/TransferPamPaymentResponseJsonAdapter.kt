/*
 * Reads and writes TransferPamPaymentResponse as a JSON object with a single required paymentUrl
 * string. fromJson ignores unrecognised members, rejects a null paymentUrl as soon as it is read,
 * and rejects an absent one after the object ends. toJson writes only paymentUrl, through the same
 * String delegate obtained from Moshi at construction.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransferPamPaymentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransferPamPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paymentUrl")

    /**
     * 48 = 21 for the prefix + 26 for TransferPamPaymentResponse + 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TransferPamPaymentResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TransferPamPaymentResponse {
        var paymentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null paymentUrl throws at this point, and when the key repeats the last
                // occurrence is kept.
                0 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentUrl", "paymentUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without paymentUrl, as with {"other":1}, throws a missing-property error
        // that names paymentUrl.
        return TransferPamPaymentResponse(
            paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "paymentUrl",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransferPamPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentUrl")
        stringAdapter.toJson(writer, value_.paymentUrl)
        writer.endObject()
    }
}
