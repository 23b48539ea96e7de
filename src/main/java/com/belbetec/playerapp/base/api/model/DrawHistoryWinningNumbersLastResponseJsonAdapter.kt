/*
 * Converts DrawHistoryWinningNumbersLastResponse to and from a JSON object with five keys.
 * fromJson collects the values into nullable locals while it walks the object, then builds the
 * result after endObject and throws if a required key was missing. drawId, winningNumber and
 * drawDate must be present and non-null, while nextId and prevId may be null or absent and then
 * stay null. toJson writes all five keys in declaration order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.DrawDateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawHistoryWinningNumbersLastResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawHistoryWinningNumbersLastResponse>() {
  /**
   * selectName returns the index of the matching name in this list, or -1 for any other key. The
   * branch numbers in fromJson follow this order, from 0 for drawId through 4 for drawDate, so
   * reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawId", "nextId", "prevId",
      "winningNumber", "drawDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "drawId")

  /**
   * Unlike the primitive Long adapter above, the boxed Long type lets a JSON null through, which
   * is why nextId and prevId have no null check.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "nextId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winningNumber")

  private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
      moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

  /**
   * The capacity of 59 equals the output length: a 21-character prefix, the 37-character type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("DrawHistoryWinningNumbersLastResponse").append(')') }

  override fun fromJson(reader: JsonReader): DrawHistoryWinningNumbersLastResponse {
    var drawId: Long? = null
    var nextId: Long? = null
    var prevId: Long? = null
    var winningNumber: String? = null
    var drawDate: DrawDateTimeResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, while a key that never
        // appears is caught later by missingProperty. A repeated key keeps its last value.
        0 -> drawId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawId", "drawId", reader)
        1 -> nextId = nullableLongAdapter.fromJson(reader)
        2 -> prevId = nullableLongAdapter.fromJson(reader)
        3 -> winningNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("winningNumber", "winningNumber", reader)
        4 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("drawDate", "drawDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawHistoryWinningNumbersLastResponse(
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        nextId = nextId,
        prevId = prevId,
        winningNumber = winningNumber ?: throw Util.missingProperty("winningNumber",
            "winningNumber", reader),
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawHistoryWinningNumbersLastResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.name("nextId")
    nullableLongAdapter.toJson(writer, value_.nextId)
    writer.name("prevId")
    nullableLongAdapter.toJson(writer, value_.prevId)
    writer.name("winningNumber")
    stringAdapter.toJson(writer, value_.winningNumber)
    writer.name("drawDate")
    drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
    writer.endObject()
  }
}
