/*
 * Reads and writes MinesGameEndedEvent as a JSON object with the fields type and payload. The
 * string goes through Moshi's String adapter, and the payload object goes to whatever adapter
 * Moshi resolves for MinesGameEndedEvent.Payload. fromJson collects both fields in whatever order
 * they arrive and ignores unknown names. It builds the event only after endObject, so a missing
 * field is reported instead of producing a partial object.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MinesGameEndedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesGameEndedEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Nested payload objects are parsed entirely by this delegate, so its key rules apply inside the
   * payload rather than here.
   */
  private val payloadAdapter: JsonAdapter<MinesGameEndedEvent.Payload> =
      moshi.adapter(MinesGameEndedEvent.Payload::class.java, emptySet(), "payload")

  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("MinesGameEndedEvent").append(')') }

  public override fun fromJson(reader: JsonReader): MinesGameEndedEvent {
    var type: String? = null
    var payload: MinesGameEndedEvent.Payload? = null
    reader.beginObject()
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
    // For example, {"type":"x"} leaves payload null, so missingProperty throws for payload once
    // the whole object has been consumed.
    return MinesGameEndedEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesGameEndedEvent?) {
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
