/*
 * Maps a single Big Six bet between JSON and BigSixBetResponse.Table.TableInfo.Bet, which holds
 * two decimal values, "amount" and "prize", and a string "symbol". fromJson accepts the keys in
 * any order and skips unrecognised ones. It rejects explicit nulls as soon as it meets them and
 * absent keys after the object closes. toJson writes amount, symbol and prize in that order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BigSixBetResponse_Table_TableInfo_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixBetResponse.Table.TableInfo.Bet>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "symbol", "prize")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered or
     * this lookup fails during construction. This single delegate serves both amount and prize.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "symbol")

    override fun toString(): String =
        buildString(59) {
            // Capacity 59 is 21 prefix characters, 37 for the type name and one closing
            // parenthesis.
            append("GeneratedJsonAdapter(").append("BigSixBetResponse.Table.TableInfo.Bet").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixBetResponse.Table.TableInfo.Bet {
        var amount: BigDecimal? = null
        var symbol: String? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                            "symbol", reader)
                }
                2 -> {
                    // If "prize" appears twice, the last value wins, because each branch simply
                    // reassigns its local.
                    prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                            "prize", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"amount":1,"symbol":"A"} ends the loop with prize still null, so the prize
        // check here throws after amount and symbol have passed theirs.
        return BigSixBetResponse.Table.TableInfo.Bet(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetResponse.Table.TableInfo.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
