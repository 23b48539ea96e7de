/*
 * Converts Bet objects to and from JSON objects with the keys betId, betOfferId, user, currency
 * and amount. Each value is handed to a nested adapter taken once from the Moshi instance. Reading
 * accepts the keys in any order, skips unknown keys, and builds the Bet only after the closing
 * brace. Writing always emits all five keys in a fixed order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DominoesGameStartedEvent_Payload_Step_BetJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesGameStartedEvent.Payload.Step.Bet>() {
  /**
   * The order of these names matters: selectName returns the index of the matched name, and the
   * when branches in fromJson depend on it. Reordering this list without changing those branches
   * would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "betOfferId", "user",
      "currency", "amount")

  /**
   * One String adapter serves betId, betOfferId and currency alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  private val dominoesUserAdapter: JsonAdapter<DominoesUser> =
      moshi.adapter(DominoesUser::class.java, emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * The capacity 63 is the exact length of the result: 21 characters of prefix, 41 for the type
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload.Step.Bet").append(')')
  }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload.Step.Bet {
    var betId: String? = null
    var betOfferId: String? = null
    var user: DominoesUser? = null
    var currency: String? = null
    var amount: BigDecimal? = null

    reader.beginObject()
    // A key that appears twice overwrites the earlier value. An explicit JSON null for any known
    // key fails at once with unexpectedNull instead of being stored.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
            reader)

        1 -> betOfferId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betOfferId",
            "betOfferId", reader)

        2 -> user = dominoesUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)

        3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        4 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is still null here and throws missingProperty, so all five keys
    // are required.
    return DominoesGameStartedEvent.Payload.Step.Bet(
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        betOfferId = betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload.Step.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value_.betId)
    writer.name("betOfferId")
    stringAdapter.toJson(writer, value_.betOfferId)
    writer.name("user")
    dominoesUserAdapter.toJson(writer, value_.user)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
