/*
 * Converts HPayWithdrawRequest to and from a JSON object with a single amount member. fromJson
 * walks the object's names and decodes amount through the BigDecimal adapter taken from the
 * supplied Moshi. It builds the model only after the object closes, and toJson writes that one
 * field back the same way.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class HPayWithdrawRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HPayWithdrawRequest>() {
    /**
     * selectName returns 0 when the name is amount and -1 for any other name, which is what the
     * when branches below switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * The capacity of 41 is the exact length: 21 characters for the prefix, 19 for
     * HPayWithdrawRequest and 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("HPayWithdrawRequest").append(')') }

    public override fun fromJson(reader: JsonReader): HPayWithdrawRequest {
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a repeated amount key simply
                // overwrites the earlier value, so the last one wins.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HPayWithdrawRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HPayWithdrawRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
