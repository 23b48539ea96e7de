/*
 * Converts the payload of a mines game-started event between JSON and
 * MinesGameStartedEvent.Payload. Each field adapter is looked up from the given Moshi once, in the
 * constructor, and is then shared by fromJson and toJson. Bet and Step values are handed to
 * whatever adapters that Moshi returns for those types. fromJson gathers the keys, in any order,
 * into local nullable slots and builds the payload only after the object is closed. toJson writes
 * the same five keys in a fixed order.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class MinesGameStartedEvent_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<MinesGameStartedEvent.Payload>() {
    /**
     * selectName returns a name's position in this list, so the branch numbers in fromJson must
     * follow this order: gameId is 0 and now is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId",
            "openedCells",
            "bets",
            "step",
            "now")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gameId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "openedCells")

    private val listOfBetAdapter:
            JsonAdapter<List<MinesGameStartedEvent.Payload.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MinesGameStartedEvent.Payload.Bet::class.java), emptySet(), "bets")

    private val stepAdapter: JsonAdapter<MinesGameStartedEvent.Payload.Step> =
            moshi.adapter(MinesGameStartedEvent.Payload.Step::class.java, emptySet(), "step")

    /**
     * Each lookup runs here, at construction, so a Moshi that cannot supply a Date adapter makes
     * the constructor throw rather than fromJson.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "now")

    /**
     * The capacity 51 is the exact length of the result: 21 characters of prefix, 29 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MinesGameStartedEvent.Payload").append(')')
    }

    /**
     * The order of keys in the input does not matter. A key seen twice keeps its last value, and
     * names that are not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): MinesGameStartedEvent.Payload {
        var gameId: String? = null
        var openedCells: List<String>? = null
        var bets: List<MinesGameStartedEvent.Payload.Bet>? = null
        var step: MinesGameStartedEvent.Payload.Step? = null
        var now: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, and the error names
                // both the property and the JSON key.
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                        "gameId",
                        reader)
                1 -> openedCells = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("openedCells", "openedCells", reader)
                2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                        "bets", reader)
                3 -> step = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step",
                        "step", reader)
                4 -> now = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object is closed, so a key that never
        // appeared raises a missing-property error rather than leaving a null.
        reader.endObject()
        return MinesGameStartedEvent.Payload(
                gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                openedCells ?: throw Util.missingProperty("openedCells", "openedCells", reader),
                bets ?: throw Util.missingProperty("bets", "bets", reader),
                step ?: throw Util.missingProperty("step", "step", reader),
                now ?: throw Util.missingProperty("now", "now", reader)
        )
    }

    /**
     * Writes all five keys every time, in the order below, each through the same adapter that
     * fromJson uses for that key.
     */
    override fun toJson(writer: JsonWriter, value: MinesGameStartedEvent.Payload?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("openedCells")
        listOfStringAdapter.toJson(writer, value.openedCells)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value.bets)
        writer.name("step")
        stepAdapter.toJson(writer, value.step)
        writer.name("now")
        dateAdapter.toJson(writer, value.now)
        writer.endObject()
    }
}
