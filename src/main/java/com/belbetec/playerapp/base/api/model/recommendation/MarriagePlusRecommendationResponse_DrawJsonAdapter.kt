/*
 * Converts MarriagePlusRecommendationResponse.Draw to and from a JSON object with the keys id,
 * drawDate, lottery and winningNumber. fromJson reads the keys in any order and stores each one in
 * a local nullable variable. It builds the Draw only after endObject, so a missing required field
 * is reported only once the whole object has been read. toJson writes the fields in a fixed order,
 * using the same delegate adapters that were taken from the Moshi instance at construction.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarriagePlusRecommendationResponse_DrawJsonAdapter(moshi: Moshi) : JsonAdapter<MarriagePlusRecommendationResponse.Draw>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches below
   * depend on this exact order; a new key must be appended here and given a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drawDate", "lottery", "winningNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> = moshi.adapter(LotteryResponse::class.java, emptySet(),
      "lottery")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "winningNumber")

  /**
   * The capacity of 61 is the exact output length: 21 characters for the prefix, 39 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MarriagePlusRecommendationResponse.Draw").append(')')
    }

  override fun fromJson(reader: JsonReader): MarriagePlusRecommendationResponse.Draw {
    var id: Long? = null
    var drawDate: DrawDateTimeResponse? = null
    var lottery: LotteryResponse? = null
    var winningNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A null from the delegate for id, drawDate or
      // lottery is rejected at once, while winningNumber keeps it.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        1 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)

        2 -> lottery = lotteryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lottery", "lottery", reader)

        3 -> winningNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the object and raises missingProperty;
    // only winningNumber may stay null.
    return MarriagePlusRecommendationResponse.Draw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        winningNumber = winningNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusRecommendationResponse.Draw?) {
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
    writer.name("winningNumber")
    nullableStringAdapter.toJson(writer, value_.winningNumber)
    writer.endObject()
  }
}
