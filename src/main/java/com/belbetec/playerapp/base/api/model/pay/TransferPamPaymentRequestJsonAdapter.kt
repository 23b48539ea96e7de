/*
 * Turns TransferPamPaymentRequest into a JSON object with one amount member and parses it back.
 * Reading loops over the object's members until hasNext is false, keeps only amount, and validates
 * its presence after endObject. Writing opens the object, writes the name and then the value
 * through the BigDecimal delegate, and closes it.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TransferPamPaymentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransferPamPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * 47 characters: a 21-character prefix, 25 for TransferPamPaymentRequest and 1 for the
     * bracket.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("TransferPamPaymentRequest").append(')') }

    public override fun fromJson(reader: JsonReader): TransferPamPaymentRequest {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If amount appears twice, the second value replaces the first; a null value stops
                // parsing with an error.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence check, so an empty object {} is fully consumed and
        // only then rejected for the missing amount.
        reader.endObject()
        return TransferPamPaymentRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransferPamPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
