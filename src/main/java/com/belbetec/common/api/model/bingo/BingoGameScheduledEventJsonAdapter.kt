/*
 * Converts a BingoGameScheduledEvent to and from a JSON object with the keys "type" and "payload".
 * The string goes through a Moshi String adapter and the nested object through a Payload adapter,
 * both obtained from the injected Moshi. Reading stores each known key in a local, skips unknown
 * keys, and builds the event only after the closing brace, so key order does not matter. Writing
 * emits both keys in a fixed order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoGameScheduledEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoGameScheduledEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<BingoGameScheduledEvent.Payload> =
      moshi.adapter(BingoGameScheduledEvent.Payload::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BingoGameScheduledEvent").append(')') }

  override fun fromJson(reader: JsonReader): BingoGameScheduledEvent {
    var type: String? = null
    var payload: BingoGameScheduledEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for "type", 1 for "payload"), or -1 when
      // the key is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the field unset.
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
    // An absent key fails here through missingProperty. When a key repeats, its last value wins.
    return BingoGameScheduledEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoGameScheduledEvent?) {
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
