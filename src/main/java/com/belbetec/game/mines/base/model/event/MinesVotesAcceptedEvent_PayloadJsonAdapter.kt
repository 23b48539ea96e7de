/*
 * Converts MinesVotesAcceptedEvent.Payload to and from a JSON object whose only recognised name is
 * votes, whose value is handled by a map adapter from Moshi. Other names are skipped, and the
 * object must contain votes with a non-null value.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MinesVotesAcceptedEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinesVotesAcceptedEvent.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("votes")

  /**
   * The map type is built at runtime because generic arguments are erased, and its value type is
   * the boxed Integer class, so {"14":1,"2":1} reads as a map from "14" and "2" to 1.
   */
  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
      moshi.adapter<Map<String, Int>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Integer::class.java), emptySet(), "votes")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MinesVotesAcceptedEvent.Payload").append(')') }

  override
      fun fromJson(reader: JsonReader): MinesVotesAcceptedEvent.Payload {
    var votes: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> votes = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes",
            "votes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty votes object passes and yields an empty map, so only an absent votes name reaches
    // this throw.
    return MinesVotesAcceptedEvent.Payload(
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: MinesVotesAcceptedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("votes")
    mapOfStringIntAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }
}
