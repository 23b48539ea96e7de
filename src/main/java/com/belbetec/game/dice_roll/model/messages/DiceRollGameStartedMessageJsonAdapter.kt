/*
 * Converts the game-started message to and from a JSON object with two required keys, type and
 * payload. Reading stores each key's value in a local, in whatever order the keys arrive, and
 * builds the message only after the object is closed. The nested payload is decoded and encoded by
 * the adapter Moshi resolves for Payload. Writing emits type then payload, in that order.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED", "DuplicatedCode")
internal class DiceRollGameStartedMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiceRollGameStartedMessage>() {

  /**
   * The when branches in fromJson match the positions here, so 0 is type and 1 is payload;
   * reordering these names changes which branch runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val payloadAdapter: JsonAdapter<DiceRollGameStartedMessage.Payload> =
      moshi.adapter(DiceRollGameStartedMessage.Payload::class.java, emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollGameStartedMessage)"

  override fun fromJson(reader: JsonReader): DiceRollGameStartedMessage {
    var type: String? = null
    var payload: DiceRollGameStartedMessage.Payload? = null

    reader.beginObject()
    // If a key appears twice, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _type = stringAdapter.fromJson(reader)
          if (_type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          } else type = _type
        }
        1 -> {
          val _payload = payloadAdapter.fromJson(reader)
          if (_payload == null) {
            throw Util.unexpectedNull("payload", "payload", reader)
          } else payload = _payload
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared leaves its local null and fails here with a missing-property
    // error, while an explicit JSON null already failed inside the loop.
    return DiceRollGameStartedMessage(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameStartedMessage?) {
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
