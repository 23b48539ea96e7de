/*
 * Converts DominoesGameScheduledEvent to and from a JSON object keyed "type" and "payload".
 * Reading matches each key against a prebuilt options table and hands values to a string adapter
 * and a payload adapter, both taken from the supplied Moshi instance. Unknown keys are skipped.
 * Both fields must be present and non-null, or reading throws. Writing emits the two keys in fixed
 * order and refuses a null event.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for DominoesGameScheduledEvent. */
class DominoesGameScheduledEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameScheduledEvent>() {
  /**
   * The index order here fixes the numbers in fromJson's when branches, with 0 for type and 1 for
   * payload, so reordering these names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val payloadAdapter: JsonAdapter<DominoesGameScheduledEvent.Payload> =
      moshi.adapter<DominoesGameScheduledEvent.Payload>(DominoesGameScheduledEvent.Payload::class.java,
      emptySet(), "payload")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DominoesGameScheduledEvent").append(')') }

  override fun fromJson(reader: JsonReader): DominoesGameScheduledEvent {
    var type: String? = null
    var payload: DominoesGameScheduledEvent.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // type
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            // payload
            payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so construction throws missingProperty
    // instead of using a default; an explicit JSON null has already been rejected by
    // unexpectedNull.
    return DominoesGameScheduledEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameScheduledEvent?) {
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
