/*
 * Reads and writes the payload of the game-started message: a game id, a list of bets, and two
 * dates named closeTime and now. The field adapters are looked up once from the Moshi instance
 * when this adapter is built, and reused for every call. fromJson accepts the four keys in any
 * order, skips unknown keys with their values, and rejects a null or absent value for any of them.
 * toJson writes all four keys in the fixed order gameId, bets, closeTime, now.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("UNUSED", "DuplicatedCode")
internal class DiceRollGameStartedMessage_PayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiceRollGameStartedMessage.Payload>() {

  /**
   * Positions 0 to 3 here are the branch numbers used in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("gameId", "bets", "closeTime", "now")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "gameId")

  /**
   * The element type is passed as a parameterized List of Bet, so each element goes through the
   * adapter Moshi resolves for Bet; an empty JSON array gives an empty list and is accepted.
   */
  private val listOfBetAdapter: JsonAdapter<List<DiceRollGameStartedMessage.Payload.Bet>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
              DiceRollGameStartedMessage.Payload.Bet::class.java), emptySet(), "bets")

  /**
   * The same Date adapter serves both closeTime and now, so the two values are always read and
   * written in one shared format.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "closeTime")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollGameStartedMessage.Payload)"

  override
  fun fromJson(reader: JsonReader): DiceRollGameStartedMessage.Payload {
    var gameId: String? = null
    var bets: List<DiceRollGameStartedMessage.Payload.Bet>? = null
    var closeTime: Date? = null
    var now: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _gameId = stringAdapter.fromJson(reader)
          if (_gameId == null) {
            throw Util.unexpectedNull("gameId", "gameId", reader)
          } else gameId = _gameId
        }
        1 -> {
          val _bets = listOfBetAdapter.fromJson(reader)
          if (_bets == null) {
            throw Util.unexpectedNull("bets", "bets", reader)
          } else bets = _bets
        }
        2 -> {
          val _closeTime = dateAdapter.fromJson(reader)
          if (_closeTime == null) {
            throw Util.unexpectedNull("closeTime", "closeTime", reader)
          } else closeTime = _closeTime
        }
        3 -> {
          val _now = dateAdapter.fromJson(reader)
          if (_now == null) {
            throw Util.unexpectedNull("now", "now", reader)
          } else now = _now
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All four values are required: each key that never appeared throws here, naming the property,
    // after the whole object has already been consumed.
    return DiceRollGameStartedMessage.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameStartedMessage.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)

    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)

    writer.name("closeTime")
    dateAdapter.toJson(writer, value_.closeTime)

    writer.name("now")
    dateAdapter.toJson(writer, value_.now)

    writer.endObject()
  }
}
