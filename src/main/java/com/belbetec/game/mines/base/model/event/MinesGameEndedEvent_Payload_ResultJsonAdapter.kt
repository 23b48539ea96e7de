/*
 * Reads and writes MinesGameEndedEvent.Payload.Result, a JSON object whose only field, mines, is a
 * list of strings. A Moshi adapter for List<String> handles the list itself. This class only finds
 * the mines key, skips every other name along with its value, and rejects a null or missing list.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MinesGameEndedEvent_Payload_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesGameEndedEvent.Payload.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mines")

  /**
   * The parameterized List<String> type is built explicitly because List::class.java alone would
   * lose the String element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mines")

  public override fun toString(): String =
      buildString(56) { append("GeneratedJsonAdapter(").append("MinesGameEndedEvent.Payload.Result").append(')') }

  public override fun fromJson(reader: JsonReader): MinesGameEndedEvent.Payload.Result {
    var mines: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null or an absent key fail.
        0 -> mines = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mines",
            "mines", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MinesGameEndedEvent.Payload.Result(
        mines = mines ?: throw Util.missingProperty("mines", "mines", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesGameEndedEvent.Payload.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mines")
    listOfStringAdapter.toJson(writer, value_.mines)
    writer.endObject()
  }
}
