/*
 * Turns a JSON object with "game" and "winCombination" keys into a GameHistoryResponse and back.
 * Each value is handed to an adapter taken from the Moshi instance passed to the constructor.
 * Reading matches each name against a prebuilt options table, fills two local variables and skips
 * unknown keys. The object is built only after the closing brace, so both keys are required and
 * neither may be null. Writing always emits both keys in the same fixed order.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameHistoryResponse>() {
  /**
   * Index order matters here: selectName returns 0 for "game" and 1 for "winCombination", and the
   * branches in fromJson depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game", "winCombination")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  /**
   * Built with a parameterized List<WinningBet> type, so each element is converted by whatever
   * adapter Moshi resolves for WinningBet.
   */
  private val listOfWinningBetAdapter: JsonAdapter<List<WinningBet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WinningBet::class.java),
      emptySet(), "winCombination")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GameHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): GameHistoryResponse {
    var game: GameType? = null
    var winCombination: List<WinningBet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right here with unexpectedNull, while a repeated key simply
        // overwrites the earlier value.
        0 -> game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
            "game", reader)
        1 -> winCombination = listOfWinningBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winCombination", "winCombination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and triggers missingProperty; for
    // example, input holding only "game" fails on winCombination.
    return GameHistoryResponse(
        game = game ?: throw Util.missingProperty("game", "game", reader),
        winCombination = winCombination ?: throw Util.missingProperty("winCombination",
            "winCombination", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameHistoryResponse?) {
    // A null object is rejected rather than written as JSON null, so callers that need null output
    // must use nullSafe().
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
