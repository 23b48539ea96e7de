/*
 * Converts the Bet part of a dice-roll checkout details payload between JSON and
 * DiceRollCheckoutDetailsResponse.Bet. fromJson walks the object's keys once, matches each against
 * options by index, parses it with that field's delegate adapter, and builds Bet only after the
 * object closes. toJson writes all six keys in a fixed order. Nested details and result values go
 * to whatever adapters the Moshi instance supplies for Details and Result, so those adapters shape
 * the inner JSON.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class DiceRollCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollCheckoutDetailsResponse.Bet>() {
  /**
   * Key order here fixes the indices selectName returns: gameId is 0 through multiplier 5,
   * matching the when branches in fromJson. Adding or reordering a key means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "amount", "prize",
      "details", "result", "multiplier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Shared by prize and multiplier; the name passed to moshi.adapter does not limit where the
   * adapter is used.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val detailsAdapter: JsonAdapter<DiceRollCheckoutDetailsResponse.Details> =
      moshi.adapter(DiceRollCheckoutDetailsResponse.Details::class.java, emptySet(), "details")

  private val nullableResultAdapter: JsonAdapter<DiceRollCheckoutDetailsResponse.Result?> =
      moshi.adapter(DiceRollCheckoutDetailsResponse.Result::class.java, emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollCheckoutDetailsResponse.Bet)"

  override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse.Bet {
    // All locals start null so that, after the loop, null means the key never appeared. A key
    // repeated in the input overwrites the earlier value, so the last one wins.
    var gameId: String? = null
    var amount: BigDecimal? = null
    var prize: BigDecimal? = null
    var details: DiceRollCheckoutDetailsResponse.Details? = null
    var result: DiceRollCheckoutDetailsResponse.Result? = null
    var multiplier: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here with unexpectedNull, while prize,
        // result and multiplier accept it and stay null.
        0 -> gameId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("gameId", "gameId", reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        3 -> details = detailsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("details", "details", reader)
        4 -> result = nullableResultAdapter.fromJson(reader)
        5 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty. For example,
    // {"gameId":"g1","details":{...}} without amount throws before Bet is built.
    return DiceRollCheckoutDetailsResponse.Bet(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        prize = prize,
        details = details ?: throw Util.missingProperty("details", "details", reader),
        result = result,
        multiplier = multiplier
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceRollCheckoutDetailsResponse.Bet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value.gameId)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("prize")
    // A null prize, result or multiplier is handed to the writer as null; Moshi's writer drops
    // such a name and value pair unless serializeNulls is on.
    nullableBigDecimalAdapter.toJson(writer, value.prize)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.name("result")
    nullableResultAdapter.toJson(writer, value.result)
    writer.name("multiplier")
    nullableBigDecimalAdapter.toJson(writer, value.multiplier)
    writer.endObject()
  }
}
