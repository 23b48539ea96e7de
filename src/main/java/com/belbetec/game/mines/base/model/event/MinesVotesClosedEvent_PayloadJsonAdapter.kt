/*
 * Converts MinesVotesClosedEvent.Payload to and from a JSON object with a string cell and an
 * integer number, each read through its own Moshi adapter. Both names are required, unknown names
 * are skipped, and output always puts cell before number.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesVotesClosedEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinesVotesClosedEvent.Payload>() {
  /**
   * Matching is by name, not position: {"number":1,"cell":"15"} sets number in branch 1 and cell
   * in branch 0, giving Payload(cell="15", number=1).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cell", "number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "cell")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "number")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MinesVotesClosedEvent.Payload").append(')') }

  override
      fun fromJson(reader: JsonReader): MinesVotesClosedEvent.Payload {
    var cell: String? = null
    var number: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cell = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cell", "cell",
            reader)
        1 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"cell":"15"} alone, number stays null and this throws a missing-property error for
    // number.
    return MinesVotesClosedEvent.Payload(
        cell = cell ?: throw Util.missingProperty("cell", "cell", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: MinesVotesClosedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Because the order here is fixed, the example above is written back as
    // {"cell":"15","number":1}.
    writer.beginObject()
    writer.name("cell")
    stringAdapter.toJson(writer, value_.cell)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
