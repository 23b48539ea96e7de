/*
 * Converts a Payload.Bet to and from a JSON object in which the key "m" holds the multiplier
 * property and the other keys match their property names. id, amount and currency are required and
 * fail on null or absence, while user, multiplier, prize and externalId are optional, so a missing
 * key or an explicit null leaves them null. Values go through delegate adapters fetched from Moshi
 * at construction, and the Bet is built only after the closing brace.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused")
public class MinesSocialGameStartedEvent_Payload_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialGameStartedEvent.Payload.Bet>() {
  /**
   * Index 3 is "m", so selectName yields 3 for the multiplier, and the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "amount", "m",
      "prize", "currency", "externalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMinesUserAdapter: JsonAdapter<MinesUser?> = moshi.adapter(MinesUser::class.java,
      emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * This one nullable BigDecimal delegate serves both multiplier and prize, in the same way that
   * stringAdapter serves both id and currency.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalId")

  override fun toString(): String {
    // 61 presizes the builder to the label length: 21 characters for the prefix, 39 for the type
    // name and 1 for the closing parenthesis.
    return buildString(61) {
        append("GeneratedJsonAdapter(").append("MinesSocialGameStartedEvent.Payload.Bet").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): MinesSocialGameStartedEvent.Payload.Bet {
    reader.beginObject()
    var id: String? = null
    var user: MinesUser? = null
    var amount: BigDecimal? = null
    var multiplier: BigDecimal? = null
    var prize: BigDecimal? = null
    var currency: String? = null
    var externalId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check, so a JSON null and an absent key both leave user null, and the
        // two cases can't be told apart after parsing.
        1 -> user = nullableMinesUserAdapter.fromJson(reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
        4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        // currency shares stringAdapter with id but has its own null check and its own name in the
        // error.
        5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        6 -> externalId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values still null throw missingProperty, checked in id, amount, currency order,
    // while optional ones pass through exactly as read.
    return MinesSocialGameStartedEvent.Payload.Bet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        user = user,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        multiplier = multiplier,
        prize = prize,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        externalId = externalId
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinesSocialGameStartedEvent.Payload.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    // Optional fields are passed to their delegates even when null instead of being skipped here.
    nullableMinesUserAdapter.toJson(writer, value_.user)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    // The multiplier goes out under the short key "m", matching index 3, which fromJson reads it
    // from.
    writer.name("m")
    nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }
}
