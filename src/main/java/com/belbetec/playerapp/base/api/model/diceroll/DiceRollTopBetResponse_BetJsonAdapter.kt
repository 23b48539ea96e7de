/*
 * Reads and writes the Bet part of a top-bet response, an object with one required string, symbol.
 * An explicit null or a missing symbol ends in a JsonDataException. Other keys are skipped.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollTopBetResponse_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollTopBetResponse.Bet>() {

    /**
     * With only one entry, selectName returns 0 for symbol and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "symbol")

    /**
     * 21 characters of prefix, plus 26 for "DiceRollTopBetResponse.Bet", plus 1 for the
     * parenthesis give the capacity of 48.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("DiceRollTopBetResponse.Bet")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollTopBetResponse.Bet {
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty string is accepted; only a JSON null is rejected.
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull(
                            "symbol", "symbol",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so the next hasNext sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so {} fails here as a missing symbol.
        return DiceRollTopBetResponse.Bet(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse.Bet?) {
        if (value_ == null) {
            // Null needs the nullSafe() wrapper; otherwise this throws before anything is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
