/*
 * Converts one bet object to and from TirajMixCheckoutDetailsResponse.Bet, the element type of the
 * response's bets list. Values are gathered by key position into locals and checked for presence
 * after the object ends. amount, game and soloBets are required, while id, multipliers and prize
 * may be null or absent. The nested multipliers object and each soloBets element go to the
 * adapters Moshi returns for those types.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TirajMixCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TirajMixCheckoutDetailsResponse.Bet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "game", "id",
      "multipliers", "prize", "soloBets")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter(TirajMixGame::class.java,
      emptySet(), "game")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Nullable, so a bet with "multipliers":null or without the key gets null rather than an error;
   * a present object is parsed by the adapter Moshi holds for Multipliers.
   */
  private val nullableMultipliersAdapter: JsonAdapter<TirajMixCheckoutDetailsResponse.Multipliers?>
      = moshi.adapter(TirajMixCheckoutDetailsResponse.Multipliers::class.java, emptySet(),
      "multipliers")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private
      val listOfSoloBetAdapter: JsonAdapter<List<TirajMixCheckoutDetailsResponse.SoloBet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TirajMixCheckoutDetailsResponse.SoloBet::class.java), emptySet(), "soloBets")

  /**
   * 57 characters: 21 for the prefix, 35 for the qualified type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutDetailsResponse.Bet").append(')') }

  public override fun fromJson(reader: JsonReader): TirajMixCheckoutDetailsResponse.Bet {
    var amount: BigDecimal? = null
    var game: TirajMixGame? = null
    var id: Long? = null
    var multipliers: TirajMixCheckoutDetailsResponse.Multipliers? = null
    var prize: BigDecimal? = null
    var soloBets: List<TirajMixCheckoutDetailsResponse.SoloBet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers 0 to 5 follow the order of names in options; a key appearing twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
            reader)
        2 -> id = nullableLongAdapter.fromJson(reader)
        3 -> multipliers = nullableMultipliersAdapter.fromJson(reader)
        4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        // An empty array is accepted and yields an empty list; only null or a missing key fails.
        5 -> soloBets = listOfSoloBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soloBets",
            "soloBets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so a missing field is reported once the whole object has been
    // read; for example {"amount":1,"soloBets":[]} fails here on game.
    return TirajMixCheckoutDetailsResponse.Bet(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        id = id,
        multipliers = multipliers,
        prize = prize,
        soloBets = soloBets ?: throw Util.missingProperty("soloBets", "soloBets", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: TirajMixCheckoutDetailsResponse.Bet?) {
    // Callers that may hold a null bet must wrap this adapter with nullSafe instead of passing
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("game")
    tirajMixGameAdapter.toJson(writer, value_.game)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("multipliers")
    nullableMultipliersAdapter.toJson(writer, value_.multipliers)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("soloBets")
    listOfSoloBetAdapter.toJson(writer, value_.soloBets)
    writer.endObject()
  }
}
