/*
 * Converts the Draw part of a MarriagePlusCheckoutDetailsResponse to and from JSON, passing each
 * field to a per-type adapter taken from the Moshi instance once, at construction. fromJson
 * matches each key against a fixed options table and keeps the values in nullable locals. It
 * builds the Draw only after the whole object is read, so required fields can be checked once
 * every key has been seen. toJson writes the same four names back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarriagePlusCheckoutDetailsResponse_DrawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutDetailsResponse.Draw>() {
  /**
   * Order matters here: selectName returns a matched name's position in this list, so "id" is 0
   * and "winningNumber" is 3. The when branches in fromJson depend on these indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drawDate", "lottery",
      "winningNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
      moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

  /**
   * Values from this adapter are stored with no null check, so winningNumber may be null or absent
   * in the JSON.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "winningNumber")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutDetailsResponse.Draw").append(')')
        }

  override fun fromJson(reader: JsonReader): MarriagePlusCheckoutDetailsResponse.Draw {
    var id: Long? = null
    var drawDate: DrawDateTimeResponse? = null
    var lottery: LotteryResponse? = null
    var winningNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once, while an absent key is caught only
        // after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate", "drawDate", reader)
        2 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery", "lottery", reader)
        3 -> winningNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared throw missingProperty here. For example,
    // {"id":5,"lottery":{...}} fails on drawDate, while a missing winningNumber just gives null.
    return MarriagePlusCheckoutDetailsResponse.Draw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        winningNumber = winningNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutDetailsResponse.Draw?) {
    // A null Draw is refused instead of being written as JSON null.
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
