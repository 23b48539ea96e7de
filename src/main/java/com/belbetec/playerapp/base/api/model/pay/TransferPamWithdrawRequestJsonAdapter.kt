/*
 * Serialises TransferPamWithdrawRequest as a JSON object containing only amount, and parses such
 * objects back. Unknown members are skipped, an explicit null amount fails immediately, and an
 * absent amount fails after the object is closed. The BigDecimal delegate is resolved from the
 * given Moshi once, in the constructor, and both directions reuse it.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TransferPamWithdrawRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TransferPamWithdrawRequest>() {
    /**
     * The only recognised name is amount, which maps to index 0; everything else returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * Capacity 48: the 21-character prefix, 26 for TransferPamWithdrawRequest and 1 for the
     * bracket.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TransferPamWithdrawRequest").append(')') }

    public override fun fromJson(reader: JsonReader): TransferPamWithdrawRequest {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate amount keys overwrite each other, so the last one wins; a null value
                // aborts with an error.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferPamWithdrawRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Passing null throws NullPointerException; wrap the adapter with nullSafe() to emit JSON null
     * instead.
     */
    public override fun toJson(writer: JsonWriter, value_: TransferPamWithdrawRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
