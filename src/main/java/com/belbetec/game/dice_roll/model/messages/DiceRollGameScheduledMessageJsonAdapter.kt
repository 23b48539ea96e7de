/*
 * Reads and writes DiceRollGameScheduledMessage as a JSON object with a string type and a nested
 * payload object. The payload goes through whatever adapter Moshi returns for the Payload class,
 * so that adapter's field rules apply inside this one. Unknown keys are skipped, and null or
 * missing fields raise errors that name the field.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollGameScheduledMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiceRollGameScheduledMessage>() {
  /**
   * Option indexes 0 and 1 map to the when branches for type and payload, so reordering these
   * names changes which branch runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<DiceRollGameScheduledMessage.Payload> =
      moshi.adapter(DiceRollGameScheduledMessage.Payload::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DiceRollGameScheduledMessage").append(')') }

  override fun fromJson(reader: JsonReader): DiceRollGameScheduledMessage {
    var type: String? = null
    var payload: DiceRollGameScheduledMessage.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after the whole object is read, so the keys may come in either
    // order, e.g. payload before type.
    return DiceRollGameScheduledMessage(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameScheduledMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
