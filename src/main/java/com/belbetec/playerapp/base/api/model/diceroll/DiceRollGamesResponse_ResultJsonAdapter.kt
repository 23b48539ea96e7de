/*
 * Reads and writes the result object, whose only key is symbols. Each element goes through a list
 * adapter that Moshi builds for List of Symbol. Unknown keys are skipped, and the list must be
 * present and non-null, although it may be empty.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceRollGamesResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollGamesResponse.Result>() {

    private val options: JsonReader.Options = JsonReader.Options.of("symbols")

    /**
     * The parameterized type keeps the element type, so Moshi can choose the Symbol adapter for
     * every item in the list.
     */
    private val listOfSymbolAdapter: JsonAdapter<List<DiceRollGamesResponse.Symbol>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DiceRollGamesResponse.Symbol::class.java), emptySet(), "symbols")

    override fun toJson(writer: JsonWriter, value_: DiceRollGamesResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbols")
        listOfSymbolAdapter.toJson(writer, value_.symbols)
        writer.endObject()
    }

    /**
     * A payload such as {"symbols": []} gives an empty list; only an absent key or "symbols": null
     * throws.
     */
    override fun fromJson(reader: JsonReader): DiceRollGamesResponse.Result {
        var symbols: List<DiceRollGamesResponse.Symbol>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    symbols = listOfSymbolAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "symbols", "symbols", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader in step, so the next hasNext call sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiceRollGamesResponse.Result(
                symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader)
        )
    }

    override fun toString(): String {
        // 50 is the exact length: the 21-character prefix, the 28-character name
        // DiceRollGamesResponse.Result and one closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("DiceRollGamesResponse.Result")
            append(')')
        }
    }
}
