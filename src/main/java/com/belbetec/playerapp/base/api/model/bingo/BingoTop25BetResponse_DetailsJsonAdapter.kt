/*
 * Reads and writes the Details part of a top-25 bet entry as a JSON object with winningNumbers, a
 * list of integers, and bet, which is handled by the adapter for BingoCheckoutDetailsResponse.Bet.
 * fromJson accepts the two names in any order and skips other names. It requires both fields to be
 * present and non-null. toJson always writes winningNumbers, then bet.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BingoTop25BetResponse_DetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoTop25BetResponse.Details>() {
  private val options: JsonReader.Options = JsonReader.Options.of("winningNumbers", "bet")

  /**
   * Int::class.javaObjectType gives the boxed Integer class, because a List type argument cannot
   * be a primitive; each element goes through Moshi's Integer handling.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "winningNumbers")

  private val betAdapter: JsonAdapter<BingoCheckoutDetailsResponse.Bet> =
      moshi.adapter(BingoCheckoutDetailsResponse.Bet::class.java, emptySet(), "bet")

  override fun toString(): String = "GeneratedJsonAdapter(BingoTop25BetResponse.Details)"

  override fun fromJson(reader: JsonReader): BingoTop25BetResponse.Details {
    var winningNumbers: List<Int>? = null
    var bet: BingoCheckoutDetailsResponse.Bet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null list fails here, but a null inside the list is left to the element adapter.
        0 -> winningNumbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningNumbers",
            "winningNumbers", reader)
        1 -> bet = betAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bet", "bet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"winningNumbers":[3,17]} with no "bet" throws missingProperty for bet, while
    // an empty list is accepted as a valid value.
    return BingoTop25BetResponse.Details(
        winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
            "winningNumbers", reader),
        bet = bet ?: throw Util.missingProperty("bet", "bet", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoTop25BetResponse.Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winningNumbers")
    listOfIntAdapter.toJson(writer, value_.winningNumbers)
    writer.name("bet")
    betAdapter.toJson(writer, value_.bet)
    writer.endObject()
  }
}
