/*
 * Converts a started game event, which is a type string plus a payload object, to and from JSON.
 * The nested object is handed to the adapter Moshi supplies for WoulibGameStartedEvent.Payload, so
 * that adapter's rules for required and optional keys apply inside it.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibGameStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<WoulibGameStartedEvent>() {
  /**
   * selectName returns indices in this order: 0 for type, 1 for payload, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")
  private val payloadAdapter: JsonAdapter<WoulibGameStartedEvent.Payload> = moshi.adapter<WoulibGameStartedEvent.Payload>(WoulibGameStartedEvent.Payload::class.java,
      emptySet(), "payload")

  /**
   * The capacity 44 is the exact length: a 21-character prefix, a 22-character type name and a
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WoulibGameStartedEvent").append(')') }

  override fun fromJson(reader: JsonReader): WoulibGameStartedEvent {
    var type: String? = null
    var payload: WoulibGameStartedEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"type":"x","extra":1,"payload":{}} skips both the name and the value of
      // extra, so the reader stays on the next key.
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
    // Both fields are required. An absent key fails here only after endObject has consumed the
    // object.
    return WoulibGameStartedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibGameStartedEvent?) {
    // A null event is rejected rather than written as JSON null. A nullSafe wrapper handles that
    // case.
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
