/*
 * Converts between HPayPaymentRequest and a JSON object with one "amount" key, passing the number
 * itself to Moshi's BigDecimal adapter. Reading skips any other key and requires a non-null
 * amount, while writing emits only amount.
 */
package com.belbetec.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * JsonAdapter for [HPayPaymentRequest].
 */
internal class HPayPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HPayPaymentRequest>() {

    /**
     * selectName returns 0 when the key is "amount" and -1 for any other key, so the when below
     * needs no further branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal>

    override fun fromJson(reader: JsonReader): HPayPaymentRequest {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException naming the property, and a repeated
                // key overwrites the earlier value.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so an object with no amount key
        // throws a JsonDataException.
        return HPayPaymentRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HPayPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * The capacity 40 is exactly the length of "GeneratedJsonAdapter(HPayPaymentRequest)": 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HPayPaymentRequest").append(')')
    }

    init {
        val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")
        this.bigDecimalAdapter = bigDecimalAdapter
    }
}
