/*
 * Converts MinesVotesAcceptedEvent to and from a JSON object with the names type and payload. Each
 * value goes through an adapter taken from the Moshi instance when this adapter is built. fromJson
 * walks the object's names once and stores each value in a nullable local. It constructs the event
 * only after the closing brace, so both fields must be present and non-null. toJson always writes
 * type first and payload second.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesVotesAcceptedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MinesVotesAcceptedEvent>() {
  /**
   * fromJson branches on these positions: selectName yields 0 for type, 1 for payload and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<MinesVotesAcceptedEvent.Payload> =
      moshi.adapter<MinesVotesAcceptedEvent.Payload>(MinesVotesAcceptedEvent.Payload::class.java,
      emptySet(), "payload")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MinesVotesAcceptedEvent").append(')') }

  override fun fromJson(reader: JsonReader): MinesVotesAcceptedEvent {
    var type: String? = null
    var payload: MinesVotesAcceptedEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MinesVotesAcceptedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinesVotesAcceptedEvent?) {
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
