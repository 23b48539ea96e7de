/*
 * Maps JSON objects to and from GrandouTopBetResponse.Details for Moshi, and all three fields are
 * required. Bets are read and written through a List adapter that hands each element to whatever
 * adapter the Moshi returns for GrandouTopBetResponse.Bet, so every element follows that type's
 * own rules. fromJson collects values key by key in any order and checks for missing ones only
 * after the closing brace. toJson emits the keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class GrandouTopBetResponse_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrandouTopBetResponse.Details>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bets",
        "winningSymbolIndex",
        "winningSymbol",
    )

    /**
     * Built from the parameterized List<Bet> type so that each element is parsed as a Bet. An
     * empty JSON array gives an empty list and passes the required check, because only null or an
     * absent key fail.
     */
    private val listOfBetAdapter: JsonAdapter<List<GrandouTopBetResponse.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GrandouTopBetResponse.Bet::class.java,
            ),
            emptySet(),
            "bets",
        )

    /**
     * Primitive int lookup: the reader rejects any value that is not an integer within Int range,
     * such as 2.5 or 3000000000.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "winningSymbolIndex",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "winningSymbol",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(GrandouTopBetResponse.Details)"

    override fun fromJson(reader: JsonReader): GrandouTopBetResponse.Details {
        reader.beginObject()

        var bets: List<GrandouTopBetResponse.Bet>? = null
        var winningSymbolIndex: Int? = null
        var winningSymbol: String? = null

        // Unrecognised keys map to -1 and are skipped along with their value, so extra fields in
        // the input do not break parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> bets = listOfBetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bets", "bets", reader)

                1 -> winningSymbolIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "winningSymbolIndex",
                        "winningSymbolIndex",
                        reader,
                    )

                2 -> winningSymbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "winningSymbol",
                        "winningSymbol",
                        reader,
                    )
            }
        }

        // The object is closed before the required checks, so a key may appear anywhere in it. For
        // example, {"winningSymbol":"B","bets":[]} still gets through the loop and then fails
        // below on the missing winningSymbolIndex.
        reader.endObject()

        return GrandouTopBetResponse.Details(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            winningSymbolIndex = winningSymbolIndex
                ?: throw Util.missingProperty(
                    "winningSymbolIndex",
                    "winningSymbolIndex",
                    reader,
                ),
            winningSymbol = winningSymbol
                ?: throw Util.missingProperty(
                    "winningSymbol",
                    "winningSymbol",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouTopBetResponse.Details?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("bets")
        // Each Bet in the list is written by the element adapter, so that type's own key order and
        // null handling apply inside the array.
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("winningSymbolIndex")
        intAdapter.toJson(writer, value_.winningSymbolIndex)
        writer.name("winningSymbol")
        stringAdapter.toJson(writer, value_.winningSymbol)
        writer.endObject()
    }
}
