/*
 * Maps the Bet nested type of LotteryRecommendationResponse to and from a JSON object with the
 * keys betNumbers, game and amount. Each key has its own delegate adapter taken from Moshi at
 * construction, so the wire form of BetNumbersResponse, GameType and BigDecimal depends on the
 * adapters that Moshi instance holds. fromJson collects the three values in local variables and
 * builds the Bet only when all of them are present. toJson writes them back in the same order.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

public class LotteryRecommendationResponse_BetJsonAdapter(moshi: Moshi) :
    JsonAdapter<LotteryRecommendationResponse.Bet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("betNumbers", "game", "amount")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  /**
   * Moshi has no built-in BigDecimal adapter, so this lookup depends on one being registered on
   * the Moshi instance passed in.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LotteryRecommendationResponse.Bet").append(')')
      }

  public override fun fromJson(reader: JsonReader): LotteryRecommendationResponse.Bet {
    var betNumbers: BetNumbersResponse? = null
    var game: GameType? = null
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options (0 to 2), or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> betNumbers = betNumbersResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("betNumbers", "betNumbers", reader)
        1 -> game = gameTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("game", "game", reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Every field is required: input with betNumbers and game but no amount ends the loop
    // normally, and construction then throws missingProperty for amount.
    reader.endObject()
    return LotteryRecommendationResponse.Bet(
        betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LotteryRecommendationResponse.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betNumbers")
    betNumbersResponseAdapter.toJson(writer, value_.betNumbers)
    writer.name("game")
    gameTypeAdapter.toJson(writer, value_.game)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
