/*
 * Converts WoulibGameScheduledEvent to and from a JSON object, handing the type string and the
 * nested Payload to adapters fetched from Moshi at construction. fromJson accepts the two keys in
 * any order and skips any others, while toJson always writes type and then payload.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WoulibGameScheduledEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WoulibGameScheduledEvent>() {
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WoulibGameScheduledEvent").append(')')
      }

  /**
   * The position in this list is what selectName returns: type is 0, payload is 1, and any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val payloadAdapter: JsonAdapter<WoulibGameScheduledEvent.Payload> =
      moshi.adapter<WoulibGameScheduledEvent.Payload>(WoulibGameScheduledEvent.Payload::class.java,
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): WoulibGameScheduledEvent {
    var type: String? = null
    var payload: WoulibGameScheduledEvent.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, while a key that never
        // appears fails later in missingProperty.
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
    return WoulibGameScheduledEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WoulibGameScheduledEvent?) {
    // A null event is refused rather than written as JSON null; wrapping this adapter with
    // nullSafe is the way to allow it.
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
