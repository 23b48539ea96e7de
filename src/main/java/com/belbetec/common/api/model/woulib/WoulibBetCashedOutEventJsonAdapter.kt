/*
 * Reads and writes the cashed-out event envelope: a JSON object holding a type string and a
 * payload object. Parsing of the payload is handed to the adapter Moshi supplies for the payload
 * class. fromJson accepts the two keys in any order and skips unknown ones, and it builds the
 * event only when both keys are present. toJson always emits type first, then payload.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibBetCashedOutEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WoulibBetCashedOutEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * This adapter is looked up on the given Moshi when the envelope adapter is constructed, and any
   * exception it throws passes straight out of fromJson and toJson.
   */
  private val payloadAdapter: JsonAdapter<WoulibBetCashedOutEvent.Payload> =
      moshi.adapter(WoulibBetCashedOutEvent.Payload::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WoulibBetCashedOutEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): WoulibBetCashedOutEvent {
    var type: String? = null
    var payload: WoulibBetCashedOutEvent.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // A JSON null payload fails here as an unexpected null, while a missing payload key fails
        // later as a missing property.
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
    // For example, {"payload":{...},"type":"x"} parses because key order is not enforced, but
    // {"type":"x"} throws here for payload.
    return WoulibBetCashedOutEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibBetCashedOutEvent?) {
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
