/*
 * Converts the payload object, the middle layer of the message tree. It reads gameId with a String
 * adapter and passes the nested gameResult object and the bets array to the GameResult and
 * List<Bet> adapters. Those in turn call the Symbol and Bet adapters, so one call parses
 * everything below the message. All three keys are required and may not be JSON null. They are
 * gathered in any order and checked for presence only after the object closes.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceRollGameEndedMessage_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollGameEndedMessage.Payload>() {
    /**
     * selectName maps "gameId" to 0, "gameResult" to 1, "bets" to 2, and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "gameResult", "bets")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameId")
    private val gameResultAdapter: JsonAdapter<DiceRollGameEndedMessage.GameResult> =
        moshi.adapter(DiceRollGameEndedMessage.GameResult::class.java, emptySet(), "gameResult")
    private val listOfBetAdapter: JsonAdapter<List<DiceRollGameEndedMessage.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiceRollGameEndedMessage.Bet::class.java),
        emptySet(), "bets")

    /**
     * The capacity 54 is 21 + 32 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DiceRollGameEndedMessage.Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): DiceRollGameEndedMessage.Payload {
        var gameId: String? = null
        var gameResult: DiceRollGameEndedMessage.GameResult? = null
        var bets: List<DiceRollGameEndedMessage.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                // The nested object is consumed entirely by the GameResult adapter, so its own
                // missing or null symbols errors surface through this call.
                1 -> gameResult =
                        gameResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameResult", "gameResult",
                        reader)
                // An empty bets array is accepted and gives an empty list; only a JSON null is
                // rejected.
                2 -> bets =
                        listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in this order, so an object lacking both gameId and bets
        // reports gameId.
        return DiceRollGameEndedMessage.Payload(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            gameResult = gameResult ?: throw Util.missingProperty("gameResult", "gameResult", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        )
    }

    /**
     * Fields are written in the fixed order gameId, gameResult, bets, regardless of the key order
     * they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: DiceRollGameEndedMessage.Payload?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("gameResult")
        gameResultAdapter.toJson(writer, value_.gameResult)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
