/*
 * Reads and writes RouletteTableDetailsResponse as a JSON object with the keys winningNumber and
 * bets. Each list element is decoded by the adapter Moshi supplies for
 * RouletteTableBetDetailsResponse, so the nested parsing rules live there. Both fields are
 * required: fromJson throws if either one is null in the input or still absent when the object
 * ends.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RouletteTableDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouletteTableDetailsResponse>() {
  /**
   * Index 0 is winningNumber and index 1 is bets, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("winningNumber", "bets")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "winningNumber")

  /**
   * The adapter is requested with a parameterized List type, so Moshi resolves an adapter for the
   * element type rather than a raw list.
   */
  private val listOfRouletteTableBetDetailsResponseAdapter:
      JsonAdapter<List<RouletteTableBetDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RouletteTableBetDetailsResponse::class.java), emptySet(), "bets")

  /**
   * 50 is 21 characters of prefix, 28 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RouletteTableDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RouletteTableDetailsResponse {
    var winningNumber: String? = null
    var bets: List<RouletteTableBetDetailsResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> winningNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "winningNumber", "winningNumber", reader)
        // An empty array is accepted; only null throws.
        1 -> bets = listOfRouletteTableBetDetailsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RouletteTableDetailsResponse(
        winningNumber = winningNumber ?: throw Util.missingProperty("winningNumber",
            "winningNumber", reader),
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouletteTableDetailsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("winningNumber")
    stringAdapter.toJson(writer, value_.winningNumber)
    writer.name("bets")
    listOfRouletteTableBetDetailsResponseAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
