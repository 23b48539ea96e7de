/*
 * Reads and writes BingoBetsUpdatedEvent as a JSON object with the keys type and payload. The
 * payload holds the game id and the bet list, and it is parsed and written entirely by Moshi's
 * adapter for BingoBetsUpdatedEvent.Payload.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoBetsUpdatedEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoBetsUpdatedEvent>() {
  /**
   * type maps to index 0 and payload to index 1 in selectName, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<BingoBetsUpdatedEvent.Payload> =
      moshi.adapter(BingoBetsUpdatedEvent.Payload::class.java, emptySet(), "payload")

  /**
   * A capacity of 43 is the exact length: 21 prefix characters, 21 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BingoBetsUpdatedEvent").append(')')
      }

  public override fun fromJson(reader: JsonReader): BingoBetsUpdatedEvent {
    var type: String? = null
    var payload: BingoBetsUpdatedEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // A JSON null payload throws unexpectedNull instead of being stored. The later missing
        // check therefore only catches a payload key that never appeared.
        1 -> payload = this.payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BingoBetsUpdatedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Fails fast on a null event. A caller that needs to write a nullable value wraps this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: BingoBetsUpdatedEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("payload")
    this.payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
