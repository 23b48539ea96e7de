/*
 * Converts DominoesGameScheduledEvent.Payload to and from a JSON object keyed "gameId",
 * "startTime" and "now". Reading walks the object once and selects each key by its index in an
 * options table. It parses gameId with a string adapter and both timestamps with one shared Date
 * adapter, and skips unrecognised keys. All three fields are required and non-null, and a missing
 * or null one throws. Writing emits the three keys in fixed order and rejects a null payload.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/** Generated JSON adapter for DominoesGameScheduledEvent.Payload. */
class DominoesGameScheduledEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameScheduledEvent.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "startTime", "now")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "gameId")

  /**
   * How a Date is read or written depends on the Date adapter the supplied Moshi instance
   * provides; this single adapter serves both startTime and now.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "startTime")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DominoesGameScheduledEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): DominoesGameScheduledEvent.Payload {
    var gameId: String? = null
    var startTime: Date? = null
    var now: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // gameId
            gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId",
                reader)
        }
        1 -> {
            // startTime
            startTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                "startTime", reader)
        }
        2 -> {
            // now
            now = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with "gameId" and "startTime" but no "now" leaves now null, so this
    // construction throws missingProperty naming now.
    return DominoesGameScheduledEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameScheduledEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("startTime")
    dateAdapter.toJson(writer, value_.startTime)
    writer.name("now")
    dateAdapter.toJson(writer, value_.now)
    writer.endObject()
  }
}
