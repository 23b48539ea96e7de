/*
 * Reads and writes GameHistoryResponse as a JSON object with the keys game and winCombination. The
 * list adapter is requested from Moshi for the parameterized type List<WinningBet>, so each
 * element goes through Moshi's adapter for WinningBet. fromJson fills two nullable locals while
 * scanning keys and checks for missing ones only after endObject.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game",
        "winCombination")

    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java, emptySet(),
        "game")

    /**
     * Types.newParameterizedType keeps the element type, which a lookup by List::class.java alone
     * would lose.
     */
    private val listOfWinningBetAdapter: JsonAdapter<List<WinningBet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WinningBet::class.java), emptySet(),
        "winCombination")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GameHistoryResponse").append(')') }

    override fun fromJson(reader: JsonReader): GameHistoryResponse {
        var game: GameType? = null
        var winCombination: List<WinningBet>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Case 0 is game and case 1 is winCombination, following the order in options. A null
            // for either throws, while an empty array is accepted as an empty list.
            when (reader.selectName(options)) {
                0 -> game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
                        "game", reader)
                1 -> winCombination = listOfWinningBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winCombination", "winCombination", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameHistoryResponse(
                game = game ?: throw Util.missingProperty("game", "game", reader),
                winCombination = winCombination ?: throw Util.missingProperty("winCombination",
                        "winCombination", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameHistoryResponse?) {
        // Null values are refused here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game")
        gameTypeAdapter.toJson(writer, value_.game)
        writer.name("winCombination")
        listOfWinningBetAdapter.toJson(writer, value_.winCombination)
        writer.endObject()
    }
}
