/*
 * Converts a Spin, which pairs a required list of Bet objects with a required result grid of
 * strings. Each bet element is parsed by the Bet adapter that the Moshi instance supplies, so a
 * Bet with no amount fails the whole Spin. toJson writes bets and then result.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsResponse_SpinJsonAdapter(moshi: Moshi) :
        JsonAdapter<SlotsCheckoutDetailsResponse.Spin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "result")

    /**
     * Built from a parameterized List<Bet> type so that Moshi resolves an element adapter for Bet
     * instead of reading raw maps.
     */
    private val listOfBetAdapter: JsonAdapter<List<SlotsCheckoutDetailsResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                SlotsCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

    /**
     * The result value is a nested list. For example, [["A","B"],["C"]] becomes a two-element
     * outer list holding lists of two strings and one string.
     */
    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
                "result")

    override fun toString(): String = "GeneratedJsonAdapter(${"SlotsCheckoutDetailsResponse.Spin"})"

    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsResponse.Spin {
        var bets: List<SlotsCheckoutDetailsResponse.Bet>? = null
        var result: List<List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted for bets; only a JSON null or a missing key fails.
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                        "bets", reader)
                1 -> result = listOfListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are checked after endObject, so a missing one is reported only once the
        // whole object has been read.
        return SlotsCheckoutDetailsResponse.Spin(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsResponse.Spin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("result")
        listOfListOfStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
