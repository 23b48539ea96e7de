/*
 * Converts BingoBetAcceptedEvent.Payload to and from a JSON object with the keys gameId and
 * myBets, reading and writing through Moshi. The constructor gets a String adapter and a
 * List-of-Bet adapter from the given Moshi once, and fromJson and toJson then pass each field to
 * them. Both properties are required: reading fails on an explicit null or on a missing key, and
 * writing fails on a null payload.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoBetAcceptedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoBetAcceptedEvent.Payload>() {
  /**
   * selectName returns a name's position in this list, so 0 means gameId and 1 means myBets in the
   * when below. Reordering the names here means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "myBets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val listOfBetAdapter: JsonAdapter<List<BingoBetAcceptedEvent.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BingoBetAcceptedEvent.Bet::class.java),
      emptySet(), "myBets")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BingoBetAcceptedEvent.Payload").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoBetAcceptedEvent.Payload {
    var gameId: String? = null
    var myBets: List<BingoBetAcceptedEvent.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        1 -> myBets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myBets",
            "myBets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BingoBetAcceptedEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        myBets = myBets ?: throw Util.missingProperty("myBets", "myBets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoBetAcceptedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("myBets")
    listOfBetAdapter.toJson(writer, value_.myBets)
    writer.endObject()
  }
}
