/*
 * Serializes RouletteTableRequest to and from a JSON object with the keys bets and uuid. Bet
 * elements are handled by the adapter Moshi returns for RouletteTableRequest.Bet, so this class
 * manages only the outer object. fromJson rejects a field that is null or missing, and toJson
 * writes bets before uuid.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RouletteTableRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouletteTableRequest>() {
  /**
   * Indices 0 and 1 map to bets and uuid in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bets", "uuid")

  private val listOfBetAdapter: JsonAdapter<List<RouletteTableRequest.Bet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RouletteTableRequest.Bet::class.java), emptySet(), "bets")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * 42 is 21 characters of prefix, 20 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RouletteTableRequest").append(')') }

  override fun fromJson(reader: JsonReader): RouletteTableRequest {
    var bets: List<RouletteTableRequest.Bet>? = null
    var uuid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If bets appears twice, the later array replaces the earlier one.
        0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
            reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RouletteTableRequest(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  /**
   * A null request throws NullPointerException; wrapping the adapter with nullSafe allows null.
   */
  override fun toJson(writer: JsonWriter, value_: RouletteTableRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bets")
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
