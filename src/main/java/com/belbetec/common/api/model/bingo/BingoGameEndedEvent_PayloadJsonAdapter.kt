/*
 * Reads and writes BingoGameEndedEvent.Payload as a JSON object keyed "gameId", "winningNumbers"
 * and "myBets". gameId and myBets are required and non-null, while winningNumbers may be absent or
 * null and then stays null. The nested bets go through a Moshi list adapter for BingoBet, so the
 * per-bet rules live in that element adapter.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoGameEndedEvent_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<BingoGameEndedEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "winningNumbers", "myBets")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * Int::class.javaObjectType gives the boxed Integer class, so the requested type is
     * List<Integer>, which a Java collection needs.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                    "winningNumbers")

    private val listOfBingoBetAdapter: JsonAdapter<List<BingoBet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BingoBet::class.java), emptySet(),
                    "myBets")

    override fun toString(): String = "GeneratedJsonAdapter(BingoGameEndedEvent.Payload)"

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): BingoGameEndedEvent.Payload {
        var gameId: String? = null
        var winningNumbers: List<Int>? = null
        var myBets: List<BingoBet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here throws right away via unexpectedNull, whereas a missing
                // key is caught only after the loop by missingProperty.
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId",
                        reader)
                // There is no null check, so both "winningNumbers": null and an absent key leave
                // the field null.
                1 -> winningNumbers = nullableListOfIntAdapter.fromJson(reader)
                2 ->
                    myBets = listOfBingoBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myBets",
                            "myBets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"gameId":"g1","myBets":[]} yields gameId "g1", winningNumbers null and an
        // empty bet list, but {"gameId":"g1"} throws for the missing myBets.
        return BingoGameEndedEvent.Payload(
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                winningNumbers = winningNumbers,
                myBets = myBets ?: throw Util.missingProperty("myBets", "myBets", reader))
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun toJson(writer: JsonWriter, value: BingoGameEndedEvent.Payload?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("winningNumbers")
        // A null list is passed straight to the adapter; whether a "winningNumbers": null pair
        // then appears depends on the writer's serializeNulls setting.
        nullableListOfIntAdapter.toJson(writer, value.winningNumbers)
        writer.name("myBets")
        listOfBingoBetAdapter.toJson(writer, value.myBets)
        writer.endObject()
    }
}
