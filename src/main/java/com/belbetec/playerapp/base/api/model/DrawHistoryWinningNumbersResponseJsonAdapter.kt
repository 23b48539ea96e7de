/*
 * Converts DrawHistoryWinningNumbersResponse to and from a JSON object with the keys drawId,
 * winningNumber and drawDate, and every one of them is required. fromJson reads the keys in any
 * order into nullable locals, skips unknown keys, and builds the result only after endObject.
 * toJson writes the three keys in that fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.DrawDateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawHistoryWinningNumbersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawHistoryWinningNumbersResponse>() {
  /**
   * The branch numbers in fromJson are indexes into this list: 0 for drawId, 1 for winningNumber
   * and 2 for drawDate, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawId", "winningNumber",
      "drawDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "drawId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winningNumber")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  /**
   * The capacity of 55 is the exact output length: 21 for the prefix, 33 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DrawHistoryWinningNumbersResponse").append(')') }

  override fun fromJson(reader: JsonReader): DrawHistoryWinningNumbersResponse {
    var drawId: Long? = null
    var winningNumber: String? = null
    var drawDate: DrawDateTimeResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once through unexpectedNull instead of being stored, and a repeated
        // key overwrites the earlier value.
        0 -> drawId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawId", "drawId", reader)
        1 -> winningNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("winningNumber", "winningNumber", reader)
        2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that is still null here was never read, so missingProperty throws instead
    // of a partial object being built.
    return DrawHistoryWinningNumbersResponse(
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        winningNumber = winningNumber ?: throw Util.missingProperty("winningNumber",
            "winningNumber", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawHistoryWinningNumbersResponse?) {
    // A null value is refused outright, so a caller must wrap this adapter with nullSafe to write
    // a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.name("winningNumber")
    stringAdapter.toJson(writer, value_.winningNumber)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.endObject()
  }
}
