/*
 * Reads and writes a single bet inside the game-started payload: its id, user, amount, an optional
 * prize and currency, and bet details. Each key is routed by its position in the options list to a
 * field adapter resolved once at construction. betId, user, amount and details must be present and
 * non-null. prize and currency may be absent, and are then left null. toJson writes all six keys
 * in a fixed order, with the nested user and details objects going through their own Moshi
 * adapters.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.belbetec.game.dice_roll.model.DiceRollUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("UNUSED", "DuplicatedCode")
internal class DiceRollGameStartedMessage_Payload_BetJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiceRollGameStartedMessage.Payload.Bet>() {

  /**
   * Positions 0 to 5 here are the branch numbers in fromJson, so adding or reordering names must
   * keep the two in step.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("betId", "user", "amount", "prize", "currency", "details")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "betId")

  private val diceRollUserAdapter: JsonAdapter<DiceRollUser> =
      moshi.adapter(DiceRollUser::class.java, emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Resolved from the same BigDecimal class as bigDecimalAdapter, but typed as nullable so a null
   * prize can be stored.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  /**
   * Nullable String for currency, kept apart from the non-null stringAdapter used for betId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val diceRollBetDetailsAdapter: JsonAdapter<DiceRollBetDetails> =
      moshi.adapter(DiceRollBetDetails::class.java, emptySet(), "details")

  override fun toString(): String = "GeneratedJsonAdapter(DiceRollGameStartedMessage.Payload.Bet)"

  override
  fun fromJson(reader: JsonReader): DiceRollGameStartedMessage.Payload.Bet {
    var betId: String? = null
    var user: DiceRollUser? = null
    var amount: BigDecimal? = null
    var prize: BigDecimal? = null
    var currency: String? = null
    var details: DiceRollBetDetails? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _betId = stringAdapter.fromJson(reader)
          if (_betId == null) {
            throw Util.unexpectedNull("betId", "betId", reader)
          } else betId = _betId
        }
        1 -> {
          val _user = diceRollUserAdapter.fromJson(reader)
          if (_user == null) {
            throw Util.unexpectedNull("user", "user", reader)
          } else user = _user
        }
        2 -> {
          val _amount = bigDecimalAdapter.fromJson(reader)
          if (_amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          } else amount = _amount
        }
        // Unlike the required fields, the result is stored without a null check, so whatever the
        // prize adapter returns, null included, becomes the prize.
        3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        // Same as prize: no null check, and a repeated key overwrites the earlier currency.
        4 -> currency = nullableStringAdapter.fromJson(reader)
        5 -> {
          val _details = diceRollBetDetailsAdapter.fromJson(reader)
          if (_details == null) {
            throw Util.unexpectedNull("details", "details", reader)
          } else details = _details
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // prize and currency are passed straight through, so a bet read without them has both set to
    // null; the other four throw a missing-property error if their key never appeared.
    return DiceRollGameStartedMessage.Payload.Bet(
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        prize = prize,
        currency = currency,
        details = details ?: throw Util.missingProperty("details", "details", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DiceRollGameStartedMessage.Payload.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value_.betId)

    writer.name("user")
    diceRollUserAdapter.toJson(writer, value_.user)

    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)

    // The name is written even for a null prize; what then reaches the output is left to the prize
    // adapter and the writer's null handling.
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("details")
    diceRollBetDetailsAdapter.toJson(writer, value_.details)

    writer.endObject()
  }
}
