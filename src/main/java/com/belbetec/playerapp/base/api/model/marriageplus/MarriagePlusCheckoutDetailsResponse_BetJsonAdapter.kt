/*
 * Reads and writes a single bet entry of the checkout details, a JSON object with eight named
 * fields. fromJson fills nullable locals as names arrive, skips unknown names, then requires
 * amount, betNumbers, draw1, draw2 and game. The other three fields, id, multipliers and prize,
 * may be absent or null. toJson writes all eight fields back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MarriagePlusCheckoutDetailsResponse_BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarriagePlusCheckoutDetailsResponse.Bet>() {
  /**
   * The when branches in fromJson are keyed to these positions, from 0 for "amount" to 7 for
   * "prize", so the two lists must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "draw1",
      "draw2", "game", "id", "multipliers", "prize")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * betNumbers, draw1, draw2 and multipliers are each delegated to Moshi-supplied adapters. A
   * nested object is therefore parsed completely by that adapter before control returns here.
   */
  private val betNumbersAdapter: JsonAdapter<MarriagePlusCheckoutDetailsResponse.BetNumbers> =
      moshi.adapter(MarriagePlusCheckoutDetailsResponse.BetNumbers::class.java, emptySet(),
      "betNumbers")

  /**
   * One Draw adapter is shared by draw1 and draw2. The two draws differ only in the branch that
   * stores the result.
   */
  private val drawAdapter: JsonAdapter<MarriagePlusCheckoutDetailsResponse.Draw> =
      moshi.adapter(MarriagePlusCheckoutDetailsResponse.Draw::class.java, emptySet(), "draw1")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> =
      moshi.adapter(TirajMixGame::class.java, emptySet(), "game")

  /**
   * The boxed Long is used so that a null id is accepted.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableMultipliersAdapter: JsonAdapter<MarriagePlusCheckoutDetailsResponse.Multipliers?> =
      moshi.adapter(MarriagePlusCheckoutDetailsResponse.Multipliers::class.java, emptySet(),
      "multipliers")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  /**
   * The capacity 61 matches the result's length: 21 for "GeneratedJsonAdapter(", 39 for
   * "MarriagePlusCheckoutDetailsResponse.Bet" and 1 for ")".
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutDetailsResponse.Bet").append(')')
      }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutDetailsResponse.Bet {
    var amount: BigDecimal? = null
    var betNumbers: MarriagePlusCheckoutDetailsResponse.BetNumbers? = null
    var draw1: MarriagePlusCheckoutDetailsResponse.Draw? = null
    var draw2: MarriagePlusCheckoutDetailsResponse.Draw? = null
    var game: TirajMixGame? = null
    var id: Long? = null
    var multipliers: MarriagePlusCheckoutDetailsResponse.Multipliers? = null
    var prize: BigDecimal? = null

    reader.beginObject()
    // If a name repeats within one bet object, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)

        1 -> betNumbers = betNumbersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betNumbers",
            "betNumbers", reader)

        // Both draws are required, and a null for either one fails here. For example,
        // {"draw2":null} throws unexpectedNull naming draw2.
        2 -> draw1 = drawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw1", "draw1",
            reader)

        3 -> draw2 = drawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw2", "draw2",
            reader)

        4 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
            "game", reader)

        5 -> id = nullableLongAdapter.fromJson(reader)

        // A missing or null multipliers object is accepted and left as null.
        6 -> multipliers = nullableMultipliersAdapter.fromJson(reader)

        7 -> prize = nullableBigDecimalAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name and its whole value, including any nested object, are consumed
          // together, so parsing resumes at the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are caught only here, after endObject. An object lacking "game"
    // therefore fails with missingProperty for game, not during the loop.
    return MarriagePlusCheckoutDetailsResponse.Bet(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        draw1 = draw1 ?: throw Util.missingProperty("draw1", "draw1", reader),
        draw2 = draw2 ?: throw Util.missingProperty("draw2", "draw2", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        id = id,
        multipliers = multipliers,
        prize = prize
    )
  }

  /**
   * Null input is refused with a NullPointerException; nullSafe() lets callers write null instead.
   */
  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutDetailsResponse.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in options order. For the optional id, multipliers and prize,
    // the writer's serializeNulls setting decides whether a null value is emitted.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betNumbers")
    betNumbersAdapter.toJson(writer, value_.betNumbers)
    writer.name("draw1")
    drawAdapter.toJson(writer, value_.draw1)
    writer.name("draw2")
    drawAdapter.toJson(writer, value_.draw2)
    writer.name("game")
    tirajMixGameAdapter.toJson(writer, value_.game)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("multipliers")
    nullableMultipliersAdapter.toJson(writer, value_.multipliers)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.endObject()
  }
}
