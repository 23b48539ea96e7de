/*
 * Converts the payload of a scheduled mines game event between JSON and
 * MinesGameScheduledEvent.Payload. The adapters for strings, the bet list and dates are looked up
 * once from the given Moshi when this adapter is built, and the bet list adapter relies on Moshi
 * resolving an adapter for each Bet. Reading accepts keys in any order and skips unknown ones, but
 * all four keys are required and none may be null.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class MinesGameScheduledEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinesGameScheduledEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "bets", "startTime", "now")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
        emptySet(), "gameId")
    /**
     * The bets list is requested as the parameterized type List<Bet>, so each element is read
     * through whatever Bet adapter the Moshi provides, and an empty JSON array gives an empty
     * list.
     */
    private val listOfBetAdapter: JsonAdapter<List<MinesGameScheduledEvent.Payload.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MinesGameScheduledEvent.Payload.Bet::class.java), emptySet(), "bets")
    /**
     * A single Date adapter serves both startTime and now, so both use the same date format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "startTime")
    override fun fromJson(reader: JsonReader): MinesGameScheduledEvent.Payload {
        var gameId: kotlin.String? = null
        var bets: List<MinesGameScheduledEvent.Payload.Bet>? = null
        var startTime: Date? = null
        var now: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                "gameId", reader)
                1 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                "bets", reader)
                2 -> startTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                "startTime", reader)
                // A now key with the value null fails here, even if the other three keys were
                // valid, before the missing-key checks after the loop run.
                3 -> now = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MinesGameScheduledEvent.Payload(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            now = now ?: throw Util.missingProperty("now", "now", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesGameScheduledEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("startTime")
        dateAdapter.toJson(writer, value_.startTime)
        writer.name("now")
        dateAdapter.toJson(writer, value_.now)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("MinesGameScheduledEvent.Payload").append(')') }
}
