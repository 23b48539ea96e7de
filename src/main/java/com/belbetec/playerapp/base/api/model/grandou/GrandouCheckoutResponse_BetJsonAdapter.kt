/*
 * Reads and writes a single bet (id, symbol, amount and an optional prize) as a JSON object for
 * GrandouCheckoutResponse.Bet. fromJson gathers keys in any order into nullable locals and
 * constructs the Bet only after the object closes. toJson emits the four keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class GrandouCheckoutResponse_BetJsonAdapter(moshi: Moshi) :
        JsonAdapter<GrandouCheckoutResponse.Bet>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and they must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "symbol", "amount", "prize")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "symbol")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * The capacity 49 is the label's exact length: 21 for the prefix, 27 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GrandouCheckoutResponse.Bet").append(')') }

    override fun fromJson(reader: JsonReader): GrandouCheckoutResponse.Bet {
        var id: Int? = null
        var symbol: String? = null
        var amount: BigDecimal? = null
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, even when it is a nested object or array.
                    reader.skipValue()
                }
                // id, symbol and amount throw on an explicit null immediately, and on absence only
                // after endObject via missingProperty. prize tolerates both and ends up null.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                        "symbol", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GrandouCheckoutResponse.Bet(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouCheckoutResponse.Bet?) {
        // Writing a null Bet throws; use nullSafe() when the value may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
