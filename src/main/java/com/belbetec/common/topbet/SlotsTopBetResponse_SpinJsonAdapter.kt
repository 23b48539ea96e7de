/*
 * Converts SlotsTopBetResponse.Spin to and from a JSON object with the keys "bets" and "result".
 * The constructor asks the given Moshi for one list adapter per field, and both reading and
 * writing reuse them on every call. fromJson walks the object's keys and keeps each decoded value
 * in a local. It builds the Spin only after endObject, so it fails if either key is absent. toJson
 * writes both keys in a fixed order.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsTopBetResponse_SpinJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsTopBetResponse.Spin>() {
    /**
     * The position of each string is the index that selectName returns: 0 is "bets" and 1 is
     * "result". Reordering these strings without changing the when branches would put values into
     * the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "result")

    private val listOfBetAdapter: JsonAdapter<List<SlotsTopBetResponse.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlotsTopBetResponse.Bet::class.java),
            emptySet(), "bets")

    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
            emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(SlotsTopBetResponse.Spin)"

    override fun fromJson(reader: JsonReader): SlotsTopBetResponse.Spin {
        var bets: List<SlotsTopBetResponse.Bet>? = null
        var result: List<List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value fails here with unexpectedNull. An absent key is caught later
                // by missingProperty, so the two errors tell "null" apart from "missing". If a key
                // repeats, the last value wins.
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                1 -> result = listOfListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both fields are required. For example, {"bets":[]} with no "result" key throws
        // missingProperty for "result".
        return SlotsTopBetResponse.Spin(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SlotsTopBetResponse.Spin?) {
        // This adapter never writes JSON null itself, and a null value throws at once.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("result")
        listOfListOfStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
