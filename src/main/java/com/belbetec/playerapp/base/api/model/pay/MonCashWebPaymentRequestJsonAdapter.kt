/*
 * Maps MonCashWebPaymentRequest to a JSON object carrying one BigDecimal amount, and back. Parsing
 * collects amount while skipping any other member, closes the object, and then requires that
 * amount was seen. Serialising emits exactly one name/value pair.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class MonCashWebPaymentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<MonCashWebPaymentRequest>() {
    /**
     * Options holds only amount, so every other name falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * Sized to 46 characters: the 21-character prefix, 24 for MonCashWebPaymentRequest and the
     * closing bracket.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MonCashWebPaymentRequest").append(')') }

    public override fun fromJson(reader: JsonReader): MonCashWebPaymentRequest {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"amount":5,"x":1}, amount is decoded at index 0 and x has both its name and its
            // value skipped. An "amount":null member throws here instead.
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonCashWebPaymentRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * The amount is handed straight to the BigDecimal delegate, so its exact JSON text depends on
     * that adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: MonCashWebPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
