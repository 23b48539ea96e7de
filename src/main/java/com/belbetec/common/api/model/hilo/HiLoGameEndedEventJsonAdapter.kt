/*
 * Converts HiLoGameEndedEvent to and from JSON with Moshi, passing type and payload to adapters
 * taken from the Moshi instance at construction. Reading accepts the two fields in any order and
 * skips unknown names, but throws if either is null or missing. Writing emits type and then
 * payload.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoGameEndedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoGameEndedEvent>() {
  /**
   * selectName returns 0 for "type" and 1 for "payload", so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<HiLoGameEndedEvent.Payload> =
      moshi.adapter(HiLoGameEndedEvent.Payload::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("HiLoGameEndedEvent").append(')') }

  override fun fromJson(reader: JsonReader): HiLoGameEndedEvent {
    var type: String? = null
    var payload: HiLoGameEndedEvent.Payload? = null
    reader.beginObject()
    // A repeated name overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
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
    // Missing fields are checked only after endObject, so an object without payload is fully read
    // before the exception is thrown.
    return HiLoGameEndedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HiLoGameEndedEvent?) {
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
