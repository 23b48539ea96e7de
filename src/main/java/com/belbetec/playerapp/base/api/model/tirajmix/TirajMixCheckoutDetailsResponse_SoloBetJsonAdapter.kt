/*
 * Converts TirajMixCheckoutDetailsResponse.SoloBet to and from a JSON object with Moshi, using one
 * delegate adapter per field that it fetches once when the adapter is built. Reading accepts the
 * four names in any order and matches each against a fixed option table by index. It keeps values
 * in nullable locals until the object closes, then builds the SoloBet. Writing emits the fields in
 * a fixed order. An explicit JSON null or a missing field makes reading throw, and a null SoloBet
 * makes writing throw.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixCheckoutDetailsResponse_SoloBetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TirajMixCheckoutDetailsResponse.SoloBet>() {
  /**
   * The indices must match the when branches in fromJson: 0 betNumbers, 1 drawId, 2 drawDate, 3
   * lottery; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betNumbers", "drawId",
      "drawDate", "lottery")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "drawId")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  /**
   * A capacity of 61 is the exact length of
   * "GeneratedJsonAdapter(TirajMixCheckoutDetailsResponse.SoloBet)": 21 + 39 + 1.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("TirajMixCheckoutDetailsResponse.SoloBet").append(')')
      }

  override fun fromJson(reader: JsonReader): TirajMixCheckoutDetailsResponse.SoloBet {
    // A local that is still null after the loop means its name never appeared; a duplicate name
    // overwrites the earlier value.
    var betNumbers: BetNumbersResponse? = null
    var drawId: Long? = null
    var drawDate: DrawDateTimeResponse? = null
    var lottery: LotteryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This check rejects an explicit JSON null, which is a different error from the
        // missing-property error raised after the loop.
        0 -> betNumbers = betNumbersResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("betNumbers", "betNumbers", reader)
        1 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId",
            reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("drawDate", "drawDate", reader)
        3 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lottery", "lottery", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the first absent field in constructor order is reported; for example, a body with only
    // drawId and lottery fails on betNumbers.
    return TirajMixCheckoutDetailsResponse.SoloBet(
        betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutDetailsResponse.SoloBet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is always betNumbers, drawId, drawDate, lottery, whatever order the fields
    // were read in.
    writer.beginObject()
    writer.name("betNumbers")
    betNumbersResponseAdapter.toJson(writer, value_.betNumbers)
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, value_.lottery)
    writer.endObject()
  }
}
