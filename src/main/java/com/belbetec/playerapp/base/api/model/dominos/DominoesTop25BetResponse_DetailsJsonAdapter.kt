/*
 * Converts the Details part of a top-25 bet response to and from JSON, pairing a bet with its game
 * result. fromJson reads the two keys in any order, skips unknown ones, and builds Details after
 * the object closes; toJson always writes bet first, then result.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesBetDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesTop25BetResponse_DetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<DominoesTop25BetResponse.Details>() {
    /**
     * Index 0 is bet and index 1 is result, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet", "result")

    private val dominoesBetDetailsAdapter: JsonAdapter<DominoesBetDetails> =
            moshi.adapter(DominoesBetDetails::class.java, emptySet(), "bet")

    private val gameResultAdapter: JsonAdapter<GameResult> =
            moshi.adapter(GameResult::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(DominoesTop25BetResponse.Details)"

    override fun fromJson(reader: JsonReader): DominoesTop25BetResponse.Details {
        var bet: DominoesBetDetails? = null
        var result: GameResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull immediately; a repeated key
                // keeps the last value.
                0 -> bet = dominoesBetDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bet", "bet", reader)
                1 -> result = gameResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown names give -1 and stay unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"bet":{...}} with no result key is read through, but then throws
        // missingProperty for result here.
        return DominoesTop25BetResponse.Details(
                bet = bet ?: throw Util.missingProperty("bet", "bet", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTop25BetResponse.Details?) {
        // Null Details are rejected; the nested bet and result are written through their own
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("bet")
        dominoesBetDetailsAdapter.toJson(writer, value_.bet)
        writer.name("result")
        gameResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

}
