/*
 * Converts TirajMixRecommendationResponse.SoloBet between JSON objects and instances with Moshi.
 * Its three nested objects go through adapters for BetNumbersResponse, DrawDateTimeResponse and
 * LotteryResponse, and its draw id goes through the primitive Long adapter. fromJson accepts names
 * in any order, skips unknown ones and constructs the result only after the object closes, so all
 * four fields are required and none may be null. toJson writes the four fields back in a fixed
 * order. The index of each name in options must match its when branch.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixRecommendationResponse_SoloBetJsonAdapter(moshi: Moshi) :
    JsonAdapter<TirajMixRecommendationResponse.SoloBet>() {

  private val options: JsonReader.Options = JsonReader.Options.of("betNumbers", "drawId",
      "drawDate", "lottery")

  /**
   * Nested adapters are resolved from the Moshi instance once, at construction, and reused for
   * every read and write.
   */
  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "drawId")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  override fun toString(): String =
      buildString(60) {
          append("GeneratedJsonAdapter(").append("TirajMixRecommendationResponse.SoloBet").append(')')
      }

  override fun fromJson(reader: JsonReader): TirajMixRecommendationResponse.SoloBet {
    var betNumbers: BetNumbersResponse? = null
    var drawId: Long? = null
    var drawDate: DrawDateTimeResponse? = null
    var lottery: LotteryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps "betNumbers" to 0 through "lottery" to 3, and returns -1 for any other
      // name.
      when (reader.selectName(options)) {
        // A null nested object fails immediately, with unexpectedNull naming the field.
        0 -> betNumbers = betNumbersResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("betNumbers", "betNumbers", reader)
        1 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId",
            reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)
        3 -> lottery = lotteryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lottery", "lottery", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes a whole nested structure, so extra fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so the first absent one is the one reported. For
    // input lacking only "lottery", the first three checks pass and missingProperty names lottery.
    return TirajMixRecommendationResponse.SoloBet(
        betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TirajMixRecommendationResponse.SoloBet?) {
    // Null is rejected here rather than written as a JSON null; the nullSafe wrapper provides that
    // behaviour.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in the same order as the options list, producing one flat object with the
    // three nested objects inline.
    writer.name("betNumbers")
    betNumbersResponseAdapter.toJson(writer, `value`.betNumbers)
    writer.name("drawId")
    longAdapter.toJson(writer, `value`.drawId)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, `value`.drawDate)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, `value`.lottery)
    writer.endObject()
  }
}
