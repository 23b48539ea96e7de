/*
 * Reads and writes HPayWithdrawResponse as a JSON object whose only recognised member is amount, a
 * BigDecimal. The delegate adapter is looked up once, in the constructor, so the Moshi passed in
 * must be able to supply one for BigDecimal. Both directions go through that delegate.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class HPayWithdrawResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HPayWithdrawResponse>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * 42 = 21 for the prefix + 20 for HPayWithdrawResponse + 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("HPayWithdrawResponse").append(')') }

    public override fun fromJson(reader: JsonReader): HPayWithdrawResponse {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
        // A missing amount, for example from an empty object {}, is detected only here, after the
        // whole object has been consumed.
        return HPayWithdrawResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HPayWithdrawResponse?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output has
        // to wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
