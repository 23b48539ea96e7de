/*
 * Reads and writes a single BigSixBet as a JSON object with a required BigDecimal amount and a
 * required string symbol. The parse loop matches names against options, stores the values it
 * recognises and skips everything else. It builds the bet after the closing brace. toJson emits
 * amount and then symbol. The list adapter behind BigSixTableRequest.bets is obtained from Moshi
 * for this element type.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BigSixTableRequest_BigSixBetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixTableRequest.BigSixBet>() {
    /**
     * Amount is at position 0 and symbol at position 1. These are the selectName results the when
     * branches test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "symbol")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "symbol")

    /**
     * 50 = 21 prefix characters + 28 for BigSixTableRequest.BigSixBet + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("BigSixTableRequest.BigSixBet").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixTableRequest.BigSixBet {
        var amount: BigDecimal? = null
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                          // amount is parsed by whatever BigDecimal adapter this Moshi instance
                          // provides. A JSON null throws unexpectedNull naming amount.
                          amount = bigDecimalAdapter.fromJson(reader) ?: throw
                              Util.unexpectedNull("amount", "amount", reader)
                      }
                1 -> {
                          symbol = stringAdapter.fromJson(reader) ?: throw
                              Util.unexpectedNull("symbol", "symbol", reader)
                      }
                -1 -> {
                          // Unknown name, skip it.
                          reader.skipName()
                          reader.skipValue()
                      }
            }
        }
        reader.endObject()
        // Reaching here with amount or symbol still null means that key never appeared, and
        // missingProperty reports it.
        return BigSixTableRequest.BigSixBet(
            amount = amount ?: throw Util.missingProperty("amount",
                    "amount", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol",
                "symbol", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixTableRequest.BigSixBet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is amount, then symbol. This matches options but does not matter to
        // fromJson, which accepts keys in any order.
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
