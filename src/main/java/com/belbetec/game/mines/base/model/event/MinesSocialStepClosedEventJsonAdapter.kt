/*
 * Reads and writes the outer event object with Moshi. The type string and the nested payload are
 * handed to adapters taken from the shared Moshi instance. fromJson keeps each field in a nullable
 * local while keys arrive in any order, skips unknown keys, and builds the event only after the
 * closing brace. A null value or a missing key fails with a JsonDataException that names the
 * field.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesSocialStepClosedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MinesSocialStepClosedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialStepClosedEvent>() {
  /**
   * selectName returns the index of the matched key in this list: 0 for type, 1 for payload and -1
   * for any other key, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<Payload> =
      moshi.adapter(Payload::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MinesSocialStepClosedEvent").append(')') }

  override fun fromJson(reader: JsonReader): MinesSocialStepClosedEvent {
    var type: String? = null
    var payload: Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            payload = payloadAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("payload", "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so that the reader sits on the next key;
          // for example, an extra "ts": 5 is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local at this point means its key never appeared, since explicit nulls were already
    // rejected inside the loop.
    return MinesSocialStepClosedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Both keys are written in a fixed order, type then payload, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: MinesSocialStepClosedEvent?) {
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
