/*
 * Reads and writes Result, an object holding one required list of Symbol values. The list is
 * decoded by a List adapter that the Moshi instance builds for that element type, which turns each
 * element using the Moshi adapter for Symbol. A null or missing list fails with a
 * JsonDataException, while an empty array is accepted.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceRollTopBetResponse_ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollTopBetResponse.Result>() {

    private val options: JsonReader.Options = JsonReader.Options.of("symbols")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose, so
     * Moshi can build a List adapter whose elements are decoded as Symbol.
     */
    private val listOfSymbolAdapter: JsonAdapter<List<DiceRollTopBetResponse.Symbol>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiceRollTopBetResponse.Symbol::class.java), emptySet(), "symbols")

    /**
     * 21 for the prefix, plus 29 for "DiceRollTopBetResponse.Result", plus 1 make 51.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
            append("DiceRollTopBetResponse.Result")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollTopBetResponse.Result {
        var symbols: List<DiceRollTopBetResponse.Symbol>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // [] gives an empty list and passes the null check below.
                    symbols = listOfSymbolAdapter.fromJson(reader)
                    if (symbols == null) {
                        throw Util.unexpectedNull(
                            "symbols", "symbols",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after endObject, so an object without symbols fails here.
        return DiceRollTopBetResponse.Result(
            symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbols")
        // Each element is written through the element adapter, in list order.
        listOfSymbolAdapter.toJson(writer, value_.symbols)
        writer.endObject()
    }
}
