/*
 * Converts BingoGameScheduledEvent.Payload to and from a JSON object with four required keys:
 * gameId, myBets (a list of BingoBet), closeTime and drawTime. Reading collects the values into
 * nullable locals in any key order and skips unknown keys. It builds the payload only after
 * endObject, once every key has been seen with a non-null value. Writing always emits the four
 * keys in the same order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class BingoGameScheduledEvent_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BingoGameScheduledEvent.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "myBets", "closeTime",
      "drawTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  /**
   * Types.newParameterizedType builds the List<BingoBet> type so that Moshi can resolve an adapter
   * for the element type.
   */
  private val listOfBingoBetAdapter: JsonAdapter<List<BingoBet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BingoBet::class.java), emptySet(),
      "myBets")

  /**
   * This adapter is requested under the name "closeTime" but also reads and writes drawTime.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "closeTime")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BingoGameScheduledEvent.Payload")
      append(')') }

  override fun fromJson(reader: JsonReader): BingoGameScheduledEvent.Payload {
    var gameId: String? = null
    var myBets: List<BingoBet>? = null
    var closeTime: Date? = null
    var drawTime: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the order passed to Options.of: 0 gameId, 1 myBets, 2 closeTime, 3
      // drawTime. A key added there needs a matching branch.
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        // An empty JSON array is accepted as an empty list. Only null is rejected.
        1 -> myBets = listOfBingoBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myBets",
            "myBets", reader)
        2 -> closeTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTime",
            "closeTime", reader)
        3 -> drawTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawTime",
            "drawTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If an object has gameId, myBets and closeTime but no drawTime, the check fails on drawTime.
    return BingoGameScheduledEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        myBets = myBets ?: throw Util.missingProperty("myBets", "myBets", reader),
        closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader),
        drawTime = drawTime ?: throw Util.missingProperty("drawTime", "drawTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoGameScheduledEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("myBets")
    listOfBingoBetAdapter.toJson(writer, value_.myBets)
    writer.name("closeTime")
    dateAdapter.toJson(writer, value_.closeTime)
    writer.name("drawTime")
    dateAdapter.toJson(writer, value_.drawTime)
    writer.endObject()
  }
}
