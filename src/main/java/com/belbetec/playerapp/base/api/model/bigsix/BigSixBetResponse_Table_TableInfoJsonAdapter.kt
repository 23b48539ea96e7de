/*
 * Reads and writes the table-info part of a Big Six bet response: a winning symbol string, its
 * integer index and a list of bet objects. fromJson collects each known key into a nullable local
 * and delegates the values to adapters Moshi supplies at construction. It checks that all three
 * keys were seen only after the object ends. toJson writes the same three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BigSixBetResponse_Table_TableInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixBetResponse.Table.TableInfo>() {

    /**
     * Positions 0, 1 and 2 in this list are the branch numbers fromJson switches on, so reordering
     * the list without the when branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winningSymbol",
            "winningSymbolIndex", "bets")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "winningSymbol")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(),
            "winningSymbolIndex")

    /**
     * Types.newParameterizedType builds List<Bet> as a runtime type, so Moshi returns a collection
     * adapter that reads each element with the adapter it resolves for Bet. An empty JSON array
     * gives an empty list, which passes the null checks.
     */
    private val listOfBetAdapter: JsonAdapter<List<BigSixBetResponse.Table.TableInfo.Bet>> =
        moshi.adapter<List<BigSixBetResponse.Table.TableInfo.Bet>>(Types.newParameterizedType(List::class.java,
            BigSixBetResponse.Table.TableInfo.Bet::class.java), emptySet(), "bets")

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("BigSixBetResponse.Table.TableInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixBetResponse.Table.TableInfo {
        var winningSymbol: String? = null
        var winningSymbolIndex: Int? = null
        var bets: List<BigSixBetResponse.Table.TableInfo.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    winningSymbol = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("winningSymbol", "winningSymbol", reader)
                }
                1 -> {
                    // A non-integer or out-of-range number fails inside the int adapter's read,
                    // before the null check applies.
                    winningSymbolIndex = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("winningSymbolIndex", "winningSymbolIndex", reader)
                }
                2 -> {
                    bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                            "bets", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"winningSymbol":"X","bets":[]} has no winningSymbolIndex, so the loop ends
        // normally and the check for that property here throws.
        return BigSixBetResponse.Table.TableInfo(
                winningSymbol = winningSymbol ?: throw Util.missingProperty("winningSymbol",
                        "winningSymbol", reader),
                winningSymbolIndex = winningSymbolIndex ?: throw
                        Util.missingProperty("winningSymbolIndex", "winningSymbolIndex", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetResponse.Table.TableInfo?) {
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
