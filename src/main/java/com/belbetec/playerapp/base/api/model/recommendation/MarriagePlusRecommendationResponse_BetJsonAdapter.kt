/*
 * Reads and writes a single Bet as a JSON object with Moshi, sending each field to a type adapter
 * requested from the Moshi instance at construction. fromJson collects values into nullable locals
 * whatever the key order, then builds the Bet. It requires amount, betNumbers, draw1, draw2 and
 * game, while id, multipliers and prize may be absent or null. toJson writes the eight keys in a
 * fixed declaration order.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * [JsonAdapter] for [MarriagePlusRecommendationResponse.Bet].
 */
public class MarriagePlusRecommendationResponse_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusRecommendationResponse.Bet>() {
  /**
   * These indexes must match the when branches in fromJson, with 0 for amount through 7 for prize.
   * Reordering this list without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "draw1",
      "draw2", "game", "id", "multipliers", "prize")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  /**
   * draw1 and draw2 share this single adapter because both have the same Draw type.
   */
  private val drawAdapter: JsonAdapter<MarriagePlusRecommendationResponse.Draw> =
      moshi.adapter(MarriagePlusRecommendationResponse.Draw::class.java, emptySet(), "draw1")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter(TirajMixGame::class.java,
      emptySet(), "game")

  /**
   * Long::class.javaObjectType requests the boxed Long, whose adapter accepts null, unlike the
   * primitive long adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableMultipliersAdapter: JsonAdapter<MarriagePlusRecommendationResponse.Multipliers?>
      = moshi.adapter(MarriagePlusRecommendationResponse.Multipliers::class.java, emptySet(),
      "multipliers")

  /**
   * This is a separate adapter from bigDecimalAdapter because prize is optional and is not
   * null-checked after reading.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  public override fun toString(): String =
      buildString(60) {
          append("GeneratedJsonAdapter(").append("MarriagePlusRecommendationResponse.Bet").append(')')
          }

  public override fun fromJson(reader: JsonReader): MarriagePlusRecommendationResponse.Bet {
    reader.beginObject()
    var amount: BigDecimal? = null
    var betNumbers: BetNumbersResponse? = null
    var draw1: MarriagePlusRecommendationResponse.Draw? = null
    var draw2: MarriagePlusRecommendationResponse.Draw? = null
    var game: TirajMixGame? = null
    var id: Long? = null
    var multipliers: MarriagePlusRecommendationResponse.Multipliers? = null
    var prize: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once with unexpectedNull, naming the
        // field and the reader path.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> betNumbers = betNumbersResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("betNumbers", "betNumbers", reader)
        2 -> draw1 = drawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw1", "draw1",
            reader)
        3 -> draw2 = drawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw2", "draw2",
            reader)
        4 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
            "game", reader)
        // Optional fields take the adapter result as it is, so a JSON null leaves them null, and a
        // repeated key overwrites the earlier value.
        5 -> id = nullableLongAdapter.fromJson(reader)
        6 -> multipliers = nullableMultipliersAdapter.fromJson(reader)
        7 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A -1 result means the name is not in options, so skipName and skipValue drop the whole
          // pair and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are detected only here, after the object is closed. For example,
    // {"amount":1} with nothing else throws missingProperty for betNumbers, the first null in
    // argument order.
    return MarriagePlusRecommendationResponse.Bet(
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

  public override fun toJson(writer: JsonWriter, value_: MarriagePlusRecommendationResponse.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betNumbers")
    betNumbersResponseAdapter.toJson(writer, value_.betNumbers)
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
