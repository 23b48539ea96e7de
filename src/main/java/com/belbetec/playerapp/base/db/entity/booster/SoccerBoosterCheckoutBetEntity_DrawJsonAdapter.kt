/*
 * Converts `Draw` values to and from JSON objects using Moshi. Each field is handled by a child
 * adapter that is looked up once from the `Moshi` instance when this adapter is built. `fromJson`
 * reads the object's fields in any order into nullable locals, then builds the `Draw` after the
 * object closes, so a missing required field is only detected at the end. `toJson` writes the four
 * keys in a fixed order.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity.Draw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SoccerBoosterCheckoutBetEntity_DrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<Draw>() {
  /**
   * The position of each name here is the index that `selectName` returns, and it must match the
   * numbered branches in `fromJson`; reordering one without the other would send values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery", "drawDate",
      "winningNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  /**
   * The adapter is typed nullable so that a JSON null for `winningNumber` is accepted; an absent
   * key also leaves it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winningNumber")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutBetEntity.Draw").append(')') }

  override fun fromJson(reader: JsonReader): Draw {
    var id: Long? = null
    var lottery: LotteryResponse? = null
    var drawDate: DrawDateTimeResponse? = null
    var winningNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns -1 for any name not in `options`; that name and its whole value,
      // nested or not, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, at once; a key that is absent
        // altogether is caught only in the constructor call below. If a key repeats, its last
        // value wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> lottery = lotteryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lottery", "lottery", reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)
        3 -> winningNumber = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, `{"id":5,"lottery":{...}}` with no `drawDate` reads fine through the loop and
    // then throws `missingProperty` for `drawDate`.
    return Draw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        winningNumber = winningNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: Draw?) {
    // A null top-level value is rejected; callers that must write null wrap this adapter with
    // `nullSafe()`.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, value.lottery)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value.drawDate)
    writer.name("winningNumber")
    nullableStringAdapter.toJson(writer, value.winningNumber)
    writer.endObject()
  }
}
