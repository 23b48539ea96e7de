/*
 * Converts a MinesSocialGameStartedEvent.Payload to and from a JSON object with the keys gameId,
 * openedCells, bets, step and now. The constructor gets one delegate adapter per field type from
 * Moshi, and fromJson and toJson pass each value to its delegate while handling only the braces
 * and key names themselves. All five properties are required, so fromJson gathers them in nullable
 * locals and builds the Payload only after the whole object has been read.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused")
public class MinesSocialGameStartedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialGameStartedEvent.Payload>() {
  /**
   * The key order sets the indices that selectName returns, from 0 for gameId to 4 for now, so
   * reordering these strings means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "openedCells", "bets",
      "step", "now")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "openedCells")

  private val listOfBetAdapter: JsonAdapter<List<MinesSocialGameStartedEvent.Payload.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MinesSocialGameStartedEvent.Payload.Bet::class.java), emptySet(), "bets")

  private val stepAdapter: JsonAdapter<MinesSocialGameStartedEvent.Payload.Step> =
      moshi.adapter(MinesSocialGameStartedEvent.Payload.Step::class.java, emptySet(), "step")

  /**
   * Every delegate is requested here at construction, so a Moshi instance that cannot supply one
   * of them fails when this adapter is built, not partway through a parse.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "now")

  /**
   * 57 is the initial builder capacity and equals the label's length: 21 characters for
   * "GeneratedJsonAdapter(", 35 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MinesSocialGameStartedEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): MinesSocialGameStartedEvent.Payload {
    reader.beginObject()
    var openedCells: List<String>? = null
    var bets: List<MinesSocialGameStartedEvent.Payload.Bet>? = null
    var step: MinesSocialGameStartedEvent.Payload.Step? = null
    var now: Date? = null
    var gameId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once through unexpectedNull, which reports the
        // property and the reader path, while a repeated key just overwrites the earlier value.
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        1 -> openedCells = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "openedCells", "openedCells", reader)
        2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
            "bets", reader)
        3 -> step = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step",
            reader)
        4 -> now = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and triggers missingProperty here, after
    // endObject; fields are checked in gameId, openedCells, bets, step, now order, so the first
    // absent one in that order is reported.
    return MinesSocialGameStartedEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        openedCells = openedCells ?: throw Util.missingProperty("openedCells", "openedCells", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        step = step ?: throw Util.missingProperty("step", "step", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinesSocialGameStartedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order fromJson accepted them in.
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("openedCells")
    listOfStringAdapter.toJson(writer, value_.openedCells)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.name("step")
    stepAdapter.toJson(writer, value_.step)
    writer.name("now")
    dateAdapter.toJson(writer, value_.now)
    writer.endObject()
  }
}
