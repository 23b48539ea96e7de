/*
 * Converts BigSixTableDetailsResponse to and from a JSON object with the required keys
 * winningSymbol and bets. fromJson scans the object, keeps the last value seen for each known key
 * in a local and skips any other key. It builds the result after endObject and throws if either
 * key was absent. Each element of bets is read and written through the list adapter Moshi resolves
 * for BigSixTableBetDetailsResponse, so the rules for single elements live in that type's adapter.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BigSixTableDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixTableDetailsResponse>() {
    /**
     * Positions 0 and 1 here are the values the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winningSymbol",
            "bets")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "winningSymbol")

    private val listOfBigSixTableBetDetailsResponseAdapter:
            JsonAdapter<List<BigSixTableBetDetailsResponse>> =
            moshi.adapter<List<BigSixTableBetDetailsResponse>>(Types.newParameterizedType(List::class.java,
            BigSixTableBetDetailsResponse::class.java), emptySet(), "bets")

    /**
     * 48 = 21 for the prefix + 26 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BigSixTableDetailsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixTableDetailsResponse {
        var winningSymbol: String? = null
        var bets: List<BigSixTableBetDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                          winningSymbol = stringAdapter.fromJson(reader) ?:
                              throw Util.unexpectedNull("winningSymbol",
                              "winningSymbol", reader)
                      }
                1 -> {
                          // A JSON null for bets is rejected, but an empty array is accepted and
                          // gives an empty list.
                          bets = listOfBigSixTableBetDetailsResponseAdapter.fromJson(reader)
                                  ?: throw Util.unexpectedNull("bets", "bets", reader)
                      }
                -1 -> {
                          // Unknown name, skip it.
                          reader.skipName()
                          reader.skipValue()
                      }
            }
        }
        // endObject must come before the result is built so the reader is left positioned after
        // this object for whatever encloses it.
        reader.endObject()
        return BigSixTableDetailsResponse(
            winningSymbol = winningSymbol ?: throw Util.missingProperty("winningSymbol",
                    "winningSymbol", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixTableDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as they are declared in options.
        writer.beginObject()
        writer.name("winningSymbol")
        stringAdapter.toJson(writer, value_.winningSymbol)
        writer.name("bets")
        listOfBigSixTableBetDetailsResponseAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
