/*
 * Converts DominoesBetAcceptedEvent to and from JSON objects with "type" and "payload" keys. The
 * string goes through a String adapter and the payload through a Moshi-supplied Payload adapter.
 * fromJson accepts names in any order, keeps the last value for a repeated key and skips unknown
 * ones. Both fields are required and must be non-null.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBetAcceptedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DominoesBetAcceptedEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val payloadAdapter: JsonAdapter<DominoesBetAcceptedEvent.Payload> =
      moshi.adapter<DominoesBetAcceptedEvent.Payload>(DominoesBetAcceptedEvent.Payload::class.java, emptySet(),
      "payload")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DominoesBetAcceptedEvent").append(')')
    }

  override fun fromJson(reader: JsonReader): DominoesBetAcceptedEvent {
    var type: String? = null
    var payload: DominoesBetAcceptedEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "type" and 1 is "payload", matching the order given to Options.of; -1 means an
      // unlisted name.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, while an explicit JSON null has
    // already thrown unexpectedNull in the loop.
    return DominoesBetAcceptedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesBetAcceptedEvent?) {
    // A null event is rejected rather than written as JSON null.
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
