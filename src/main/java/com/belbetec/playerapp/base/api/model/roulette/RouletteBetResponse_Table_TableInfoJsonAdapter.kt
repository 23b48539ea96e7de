/*
 * Maps a JSON object holding "winningNumber" and "bets" to RouletteBetResponse.Table.TableInfo and
 * back. The winning number stays a String. The bets are read as a List of Bet through a
 * parameterized adapter, which hands each element to the Bet adapter that Moshi resolves. Reading
 * allows keys in any order and ignores extra ones. Both fields must be present and non-null, or
 * the read fails with a JsonDataException that names the field.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class RouletteBetResponse_Table_TableInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetResponse.Table.TableInfo>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 is winningNumber and 1 is bets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winningNumber", "bets")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "winningNumber")

    /**
     * newParameterizedType builds List<Bet> at runtime, because a Class literal cannot carry the
     * element type. An empty JSON array gives an empty list, which passes the null check.
     */
    private val listOfBetAdapter: JsonAdapter<List<RouletteBetResponse.Table.TableInfo.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RouletteBetResponse.Table.TableInfo.Bet::class.java), emptySet(), "bets")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table.TableInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteBetResponse.Table.TableInfo {
        var winningNumber: String? = null
        var bets: List<RouletteBetResponse.Table.TableInfo.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> winningNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("winningNumber", "winningNumber", reader)
                1 -> bets = listOfBetAdapter.fromJson(reader)
                    ?: throw unexpectedNull("bets", "bets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so when both are missing the error names
        // winningNumber.
        return RouletteBetResponse.Table.TableInfo(
            winningNumber = winningNumber ?: throw missingProperty("winningNumber",
            "winningNumber", reader),
            bets = bets ?: throw missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetResponse.Table.TableInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as winningNumber and then bets, whatever order they were read in.
        writer.beginObject()
        writer.name("winningNumber")
        stringAdapter.toJson(writer, value_.winningNumber)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
