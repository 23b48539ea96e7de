/*
 * Reads and writes the Payload of a scheduled-game message as a JSON object with a string gameId
 * and a startTime Date. The text format of the Date comes from whatever Date adapter is registered
 * on the Moshi instance passed in, not from this class. Reading skips unknown keys and rejects
 * null or missing fields, while writing always emits gameId and then startTime.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DiceRollGameScheduledMessage_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiceRollGameScheduledMessage.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "startTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  /**
   * Moshi has no built-in Date adapter, so the Moshi instance passed in must have one registered
   * for this lookup to succeed.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startTime")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiceRollGameScheduledMessage.Payload").append(')') }

  override fun fromJson(reader: JsonReader): DiceRollGameScheduledMessage.Payload {
    var gameId: String? = null
    var startTime: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameId", "gameId", reader)
        // If the Date adapter yields null, e.g. for a JSON null, parsing stops here with an error
        // naming startTime.
        1 -> startTime = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startTime", "startTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiceRollGameScheduledMessage.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameScheduledMessage.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("startTime")
    dateAdapter.toJson(writer, value_.startTime)
    writer.endObject()
  }
}
