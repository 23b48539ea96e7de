/*
 * Converts a LotteryBooster to and from a JSON object with Moshi. fromJson reads keys in any order
 * into local nullable holders, matching names through the options table, and builds the object
 * only after endObject. toJson writes all eight keys in a fixed order. The nested draw, string,
 * decimal and bet-result values are handled by adapters taken from the Moshi instance once, at
 * construction, and reused by every call.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.SoccerBetResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class SoccerBoosterCheckoutBetEntity_LotteryBoosterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutBetEntity.LotteryBooster>() {
  /**
   * The position of each name here is the number that fromJson's when branches switch on, so
   * reordering or inserting names means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("draw", "number", "lotteryM1",
      "lotteryM2", "lotteryM3", "betResult1", "betResult2", "betResult3")

  private val drawAdapter: JsonAdapter<SoccerBoosterCheckoutBetEntity.Draw> =
      moshi.adapter(SoccerBoosterCheckoutBetEntity.Draw::class.java, emptySet(), "draw")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * This one adapter serves all three lottery fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "lotteryM1")

  /**
   * Only the bet results accept JSON null, so a null or absent betResult key leaves that property
   * null.
   */
  private val nullableSoccerBetResultAdapter: JsonAdapter<SoccerBetResult?> =
      moshi.adapter(SoccerBetResult::class.java, emptySet(), "betResult1")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutBetEntity.LotteryBooster")
      append(')')
    }

  override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutBetEntity.LotteryBooster {
    var draw: SoccerBoosterCheckoutBetEntity.Draw? = null
    var number_: String? = null
    var lotteryM1_: BigDecimal? = null
    var lotteryM2_: BigDecimal? = null
    var lotteryM3_: BigDecimal? = null
    var betResult1: SoccerBetResult? = null
    var betResult2: SoccerBetResult? = null
    var betResult3: SoccerBetResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here at once, whereas an absent key is
        // reported only after the loop, by missingProperty.
        0 -> draw = drawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw", "draw",
            reader)
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        2 -> lotteryM1_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM1",
            "lotteryM1", reader)
        3 -> lotteryM2_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM2",
            "lotteryM2", reader)
        4 -> lotteryM3_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM3",
            "lotteryM3", reader)
        5 -> betResult1 = nullableSoccerBetResultAdapter.fromJson(reader)
        6 -> betResult2 = nullableSoccerBetResultAdapter.fromJson(reader)
        7 -> betResult3 = nullableSoccerBetResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName would land on it instead of
          // on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with draw and number but no lotteryM1 throws missingProperty for
    // lotteryM1 here. If a key appears twice, the last value read wins.
    return SoccerBoosterCheckoutBetEntity.LotteryBooster(
        draw = draw ?: throw Util.missingProperty("draw", "draw", reader),
        number = number_ ?: throw Util.missingProperty("number", "number", reader),
        lotteryM1 = lotteryM1_ ?: throw Util.missingProperty("lotteryM1", "lotteryM1", reader),
        lotteryM2 = lotteryM2_ ?: throw Util.missingProperty("lotteryM2", "lotteryM2", reader),
        lotteryM3 = lotteryM3_ ?: throw Util.missingProperty("lotteryM3", "lotteryM3", reader),
        betResult1 = betResult1,
        betResult2 = betResult2,
        betResult3 = betResult3
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutBetEntity.LotteryBooster?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("draw")
    drawAdapter.toJson(writer, value_.draw)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("lotteryM1")
    bigDecimalAdapter.toJson(writer, value_.lotteryM1)
    writer.name("lotteryM2")
    bigDecimalAdapter.toJson(writer, value_.lotteryM2)
    writer.name("lotteryM3")
    bigDecimalAdapter.toJson(writer, value_.lotteryM3)
    writer.name("betResult1")
    // With the writer's serializeNulls left at Moshi's default of false, a null bet result drops
    // this pending name together with its value.
    nullableSoccerBetResultAdapter.toJson(writer, value_.betResult1)
    writer.name("betResult2")
    nullableSoccerBetResultAdapter.toJson(writer, value_.betResult2)
    writer.name("betResult3")
    nullableSoccerBetResultAdapter.toJson(writer, value_.betResult3)
    writer.endObject()
  }
}
