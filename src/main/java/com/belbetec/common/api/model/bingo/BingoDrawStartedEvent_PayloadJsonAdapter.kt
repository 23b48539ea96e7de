/*
 * Reads and writes BingoDrawStartedEvent.Payload as a JSON object with seven keys, using one Moshi
 * adapter per value type. The BingoBet list adapter and the Int adapter each serve two fields.
 * fromJson gathers the keys in any order into nullable locals, skips unknown keys, and builds the
 * Payload only after the object closes. toJson writes all seven keys in a fixed order, and only
 * winningNumbers may be null or absent.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoDrawStartedEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BingoDrawStartedEvent.Payload>() {

    /**
     * selectName returns each key's position here, from 0 for gameId to 6 for winningBets, and the
     * when branches must match that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "myBets", "winningNumbers", "betsCount",
        "usersCount", "closeTime", "winningBets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "gameId")

    /**
     * Shared by myBets and winningBets, so both lists decode their BingoBet elements the same way.
     */
    private val listOfBingoBetAdapter: JsonAdapter<List<BingoBet>> =
        moshi.adapter<List<BingoBet>>(Types.newParameterizedType(List::class.java, BingoBet::class.java), emptySet(),
            "myBets")

    /**
     * The element type is the boxed Integer, because a generic List cannot hold primitive ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "winningNumbers")

    /**
     * Serves both betsCount and usersCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "betsCount")

    /**
     * The date format depends on whichever adapter the supplied Moshi resolves for java.util.Date.
     */
    private val dateAdapter: JsonAdapter<java.util.Date> = moshi.adapter<java.util.Date>(java.util.Date::class.java, emptySet(), "closeTime")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BingoDrawStartedEvent.Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): BingoDrawStartedEvent.Payload {
        reader.beginObject()
        var gameId: String? = null
        var myBets: List<BingoBet>? = null
        var winningNumbers: List<Int>? = null
        var betsCount: Int? = null
        var usersCount: Int? = null
        var closeTime: java.util.Date? = null
        var winningBets: List<BingoBet>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                1 -> myBets = listOfBingoBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myBets", "myBets",
                    reader)
                // There is no null check here, so both a JSON null and an absent key leave
                // winningNumbers null, which Payload accepts.
                2 -> winningNumbers = nullableListOfIntAdapter.fromJson(reader)
                3 -> betsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betsCount", "betsCount",
                    reader)
                4 -> usersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usersCount", "usersCount",
                    reader)
                5 -> closeTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTime", "closeTime",
                    reader)
                6 -> winningBets = listOfBingoBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningBets",
                    "winningBets", reader)
                -1 -> {
                  // An unknown key's name and value are both skipped so the reader stays on the
                  // next key.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local that is still null was never seen, so missingProperty is thrown for
        // it. A key sent as null has already failed in the loop. A repeated key keeps its last
        // value.
        return BingoDrawStartedEvent.Payload(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            myBets = myBets ?: throw Util.missingProperty("myBets", "myBets", reader),
            winningNumbers = winningNumbers,
            betsCount = betsCount ?: throw Util.missingProperty("betsCount", "betsCount", reader),
            usersCount = usersCount ?: throw Util.missingProperty("usersCount", "usersCount", reader),
            closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
            winningBets = winningBets ?: throw Util.missingProperty("winningBets", "winningBets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BingoDrawStartedEvent.Payload?) {
        // Writing a null Payload requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("myBets")
        listOfBingoBetAdapter.toJson(writer, value_.myBets)
        writer.name("winningNumbers")
        nullableListOfIntAdapter.toJson(writer, value_.winningNumbers)
        writer.name("betsCount")
        intAdapter.toJson(writer, value_.betsCount)
        writer.name("usersCount")
        intAdapter.toJson(writer, value_.usersCount)
        writer.name("closeTime")
        dateAdapter.toJson(writer, value_.closeTime)
        writer.name("winningBets")
        listOfBingoBetAdapter.toJson(writer, value_.winningBets)
        writer.endObject()
    }
}
