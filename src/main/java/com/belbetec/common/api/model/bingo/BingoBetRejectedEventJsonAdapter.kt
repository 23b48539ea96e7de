/*
 * Reads and writes BingoBetRejectedEvent as a JSON object with the keys type and payload. The
 * payload object is handed to Moshi's adapter for BingoBetRejectedEvent.Payload. Both fields are
 * required when reading.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoBetRejectedEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoBetRejectedEvent>() {
  /**
   * The order of these names sets the indices that selectName returns: type is 0 and payload is 1.
   * The when branches in fromJson rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<BingoBetRejectedEvent.Payload> =
      moshi.adapter(BingoBetRejectedEvent.Payload::class.java, emptySet(), "payload")

  /**
   * A capacity of 43 is the exact length: 21 prefix characters, 21 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BingoBetRejectedEvent").append(')')
      }

  public override fun fromJson(reader: JsonReader): BingoBetRejectedEvent {
    var type: String? = null
    var payload: BingoBetRejectedEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order. A repeated key overwrites the earlier value, and an explicit
      // JSON null for a known key throws.
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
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
    // An absent key leaves its local variable null, so the missing-property error is raised only
    // after the whole object has been read.
    return BingoBetRejectedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BingoBetRejectedEvent?) {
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
