/*
 * Converts the game result object, whose only field is the symbols list. It delegates the list to
 * an adapter that Moshi builds for List<Symbol>, and that adapter parses each element with the
 * Symbol adapter. The key must be present and must not be JSON null, but an empty array is
 * accepted.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceRollGameEndedMessage_GameResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollGameEndedMessage.GameResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbols")
    /**
     * A parameterized type is needed because List::class.java alone carries no element type, so
     * Moshi could not pick the adapter for Symbol elements.
     */
    private val listOfSymbolAdapter: JsonAdapter<List<DiceRollGameEndedMessage.Symbol>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiceRollGameEndedMessage.Symbol::class.java),
        emptySet(), "symbols")

    /**
     * The capacity 57 is 21 + 35 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DiceRollGameEndedMessage.GameResult").append(')')
    }

    override fun fromJson(reader: JsonReader): DiceRollGameEndedMessage.GameResult {
        var symbols: List<DiceRollGameEndedMessage.Symbol>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "symbols": null value throws here with the JSON path, while "symbols": []
                // gives an empty list.
                0 -> symbols =
                        listOfSymbolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbols",
                        "symbols", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has no symbols key, construction fails here, after the closing brace has
        // been read.
        return DiceRollGameEndedMessage.GameResult(
            symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollGameEndedMessage.GameResult?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("symbols")
        listOfSymbolAdapter.toJson(writer, value_.symbols)
        writer.endObject()
    }
}
