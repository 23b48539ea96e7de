/*
 * Converts a Draw to and from a JSON object with the keys id, drawDate, lottery and winningNumber.
 * Each value goes to a field adapter taken from the Moshi instance. fromJson reads keys in any
 * order into nullable locals and checks the three required ones only after endObject. A bad object
 * therefore fails with a JsonDataException that names the field and the reader path. toJson writes
 * the four keys in a fixed order.
 */
package com.belbetec.playerapp.base.db.entity.marriageplus

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarriagePlusCheckoutBetEntity_DrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarriagePlusCheckoutBetEntity.Draw>() {
  /**
   * Positions here are the branch indexes in fromJson's when, and selectName returns -1 for any
   * key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drawDate", "lottery",
      "winningNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winningNumber")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutBetEntity.Draw").append(')') }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutBetEntity.Draw {
    // Nullable locals stand in for the required fields so their absence can be found after the
    // loop. A repeated key overwrites the earlier value.
    var id: Long? = null
    var drawDate: DrawDateTimeResponse? = null
    var lottery: LotteryResponse? = null
    var winningNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, drawDate or lottery fails at once as an unexpected null, while a
        // missing key is caught only after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("drawDate", "drawDate", reader)
        2 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery",
            "lottery", reader)
        // winningNumber is the only field that may be null or absent, and it stays null when
        // missing.
        3 -> winningNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in order id, drawDate, lottery. For example, {"id":5,"lottery":{}} with no
    // drawDate gets through the loop but throws missingProperty for drawDate here.
    return MarriagePlusCheckoutBetEntity.Draw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        winningNumber = winningNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutBetEntity.Draw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.name("lottery")
    lotteryResponseAdapter.toJson(writer, value_.lottery)
    // A null winningNumber is written as null or dropped according to the writer's serializeNulls
    // setting.
    writer.name("winningNumber")
    nullableStringAdapter.toJson(writer, value_.winningNumber)
    writer.endObject()
  }
}
