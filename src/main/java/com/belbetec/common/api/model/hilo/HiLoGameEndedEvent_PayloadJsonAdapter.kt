/*
 * Converts a HiLoGameEndedEvent.Payload to and from a JSON object with three required properties:
 * a string id, a gameResult handled as HiLoGameStartedEvent.PrevGameResult, and a list of bets.
 * Each bet is decoded and encoded by Moshi's adapter for HiLoGameEndedEvent.Bet, so an error
 * inside any bet surfaces while this payload is being read.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HiLoGameEndedEvent_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoGameEndedEvent.Payload>() {
  /**
   * Indexes 0, 1 and 2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "gameResult",
      "bets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val prevGameResultAdapter: JsonAdapter<HiLoGameStartedEvent.PrevGameResult> =
      moshi.adapter(HiLoGameStartedEvent.PrevGameResult::class.java, emptySet(), "gameResult")

  /**
   * Built from a parameterized List<Bet> type, so Moshi resolves a collection adapter that handles
   * each element as a Bet. An empty array is accepted and gives an empty list.
   */
  private val listOfBetAdapter: JsonAdapter<List<HiLoGameEndedEvent.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HiLoGameEndedEvent.Bet::class.java),
      emptySet(), "bets")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("HiLoGameEndedEvent.Payload").append(')')
  }

  /**
   * All three properties are required. A JSON null throws unexpectedNull on the spot, and a
   * missing key throws missingProperty after the object closes. Unknown keys are skipped, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): HiLoGameEndedEvent.Payload {
    var id: String? = null
    var gameResult: HiLoGameStartedEvent.PrevGameResult? = null
    var bets: List<HiLoGameEndedEvent.Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> gameResult = prevGameResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameResult", "gameResult", reader)
        2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HiLoGameEndedEvent.Payload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        gameResult = gameResult ?: throw Util.missingProperty("gameResult", "gameResult", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  /**
   * Refuses a null Payload rather than writing JSON null; wrap the adapter with nullSafe() to
   * allow null.
   */
  override fun toJson(writer: JsonWriter, value_: HiLoGameEndedEvent.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("gameResult")
    prevGameResultAdapter.toJson(writer, value_.gameResult)
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
