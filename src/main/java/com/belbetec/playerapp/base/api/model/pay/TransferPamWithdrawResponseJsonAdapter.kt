/*
 * Converts TransferPamWithdrawResponse to and from a JSON object whose single member is a
 * BigDecimal amount. The read loop keeps only amount and skips the name and value of any other
 * member. The model is built once the object is closed, and writing produces exactly one amount
 * member.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TransferPamWithdrawResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransferPamWithdrawResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    /**
     * Looked up once at construction, so the given Moshi must be able to provide a BigDecimal
     * adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * 49 = 21 for the prefix + 27 for TransferPamWithdrawResponse + 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("TransferPamWithdrawResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TransferPamWithdrawResponse {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null amount throws here, and a repeated key replaces the earlier value.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the presence check below, so {} is fully read and then fails
        // because amount is missing.
        reader.endObject()
        return TransferPamWithdrawResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransferPamWithdrawResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
