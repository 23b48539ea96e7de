/*
 * Maps one checkout table, made of a winning symbol, that symbol's index and a list of bets,
 * between JSON and GrandouCheckoutResponse.Table. All three values are required. fromJson collects
 * them in any key order, rejects explicit nulls while reading and rejects missing keys once the
 * object closes, then builds the Table. toJson writes the same three keys in a fixed order and
 * hands bets to a list adapter that processes each element through the Bet adapter Moshi resolves.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GrandouCheckoutResponse_TableJsonAdapter(moshi: Moshi) :
        JsonAdapter<GrandouCheckoutResponse.Table>() {
    /**
     * In the when below, "winningSymbol" is index 0, "winningSymbolIndex" is 1 and "bets" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winningSymbol", "winningSymbolIndex", "bets")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "winningSymbol")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "winningSymbolIndex")
    /**
     * Requesting the List<Bet> parameterized type makes Moshi return a collection adapter that
     * delegates each element to the Bet adapter. An empty JSON array yields an empty list, which
     * is accepted.
     */
    private val listOfBetAdapter: JsonAdapter<List<GrandouCheckoutResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GrandouCheckoutResponse.Bet::class.java), emptySet(), "bets")

    /**
     * The capacity 51 is the exact label length: 21 for the prefix, 29 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GrandouCheckoutResponse.Table").append(')') }

    override fun fromJson(reader: JsonReader): GrandouCheckoutResponse.Table {
        var winningSymbol: String? = null
        var winningSymbolIndex: Int? = null
        // A key seen twice overwrites its earlier value, so the last occurrence wins.
        var bets: List<GrandouCheckoutResponse.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> winningSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winningSymbol", "winningSymbol", reader)
                1 -> winningSymbolIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winningSymbolIndex", "winningSymbolIndex", reader)
                // A null bets value fails here, whereas an empty array passes.
                2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
                        reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its holder null, and missingProperty is thrown here
        // after the whole object has been read.
        return GrandouCheckoutResponse.Table(
                winningSymbol = winningSymbol ?: throw Util.missingProperty("winningSymbol",
                        "winningSymbol", reader),
                winningSymbolIndex = winningSymbolIndex ?: throw Util.missingProperty(
                        "winningSymbolIndex", "winningSymbolIndex", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouCheckoutResponse.Table?) {
        // A null Table cannot be written directly; nullSafe() is needed for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winningSymbol")
        stringAdapter.toJson(writer, value_.winningSymbol)
        writer.name("winningSymbolIndex")
        intAdapter.toJson(writer, value_.winningSymbolIndex)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
