/*
 * Converts the payload of a scheduled game event between JSON and
 * WoulibGameScheduledEvent.Payload, using the keys start, millisecondsToStart and bets. Each field
 * goes through an adapter taken once from the Moshi instance at construction. fromJson fills local
 * variables in whatever order the keys arrive and builds the payload only after the object is
 * closed. toJson always writes the three keys in that fixed order.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class WoulibGameScheduledEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WoulibGameScheduledEvent.Payload>() {
  /**
   * The order of these names fixes the indices selectName returns: 0 for start, 1 for
   * millisecondsToStart, 2 for bets, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "millisecondsToStart", "bets")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "start")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "millisecondsToStart")
  /**
   * Types.newParameterizedType builds the List<Bet> type, so Moshi supplies an adapter that reads
   * each element as a Bet.
   */
  private val listOfBetAdapter: JsonAdapter<List<WoulibGameScheduledEvent.Bet>> =
      moshi.adapter<List<WoulibGameScheduledEvent.Bet>>(Types.newParameterizedType(List::class.java,
      WoulibGameScheduledEvent.Bet::class.java), emptySet(), "bets")

  /**
   * The capacity 54 is the result's exact length: 21 characters of prefix, 32 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WoulibGameScheduledEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): WoulibGameScheduledEvent.Payload {
    var start: Date? = null
    var millisecondsToStart: Int? = null
    var bets: List<WoulibGameScheduledEvent.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any of the three keys throws at once, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> millisecondsToStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millisecondsToStart",
            "millisecondsToStart", reader)
        2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so the missing-property error is raised
    // here, after the whole object has been read.
    return WoulibGameScheduledEvent.Payload(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        millisecondsToStart = millisecondsToStart ?: throw
            Util.missingProperty("millisecondsToStart", "millisecondsToStart", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WoulibGameScheduledEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    dateAdapter.toJson(writer, value_.start)
    writer.name("millisecondsToStart")
    intAdapter.toJson(writer, value_.millisecondsToStart)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
