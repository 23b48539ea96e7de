/*
 * Reads and writes DrawHistoryWinningNumbersLastResponse as a JSON object through Moshi. Delegate
 * adapters for Long, nullable Long, String and DrawDateTimeResponse are fetched once at
 * construction and reused in both directions. fromJson collects fields into nullable locals in any
 * key order, then checks the required ones after the closing brace. toJson emits the five keys in
 * a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawHistoryWinningNumbersLastResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawHistoryWinningNumbersLastResponse>() {
    /**
     * The position in this list must match the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drawId", "nextId", "prevId",
            "winningNumber", "drawDate")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "drawId")
    /**
     * This uses the boxed Long type so that JSON null is accepted. One instance serves both nextId
     * and prevId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "nextId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "winningNumber")
    private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
            moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

    /**
     * The capacity 59 is the label's length: 21 + 37 + 1 characters.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("DrawHistoryWinningNumbersLastResponse").append(
            ')')
        }

    override fun fromJson(reader: JsonReader): DrawHistoryWinningNumbersLastResponse {
        var drawId: Long? = null
        var nextId: Long? = null
        var prevId: Long? = null
        var winningNumber: String? = null
        var drawDate: DrawDateTimeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drawId = longAdapter.fromJson(reader)
                    if (drawId == null) {
                        throw Util.unexpectedNull("drawId", "drawId", reader)
                    }
                }
                1 -> {
                    // A null or absent nextId stays null, with no check, because the property is
                    // nullable.
                    nextId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    prevId = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    winningNumber = stringAdapter.fromJson(reader)
                    if (winningNumber == null) {
                        throw Util.unexpectedNull("winningNumber", "winningNumber", reader)
                    }
                }
                4 -> {
                    drawDate = drawDateTimeResponseAdapter.fromJson(reader)
                    if (drawDate == null) {
                        throw Util.unexpectedNull("drawDate", "drawDate", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"drawId":5,"winningNumber":"x"} without drawDate passes the loop but throws
        // missingProperty for drawDate here.
        return DrawHistoryWinningNumbersLastResponse(
                drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
                nextId = nextId, prevId = prevId,
                winningNumber = winningNumber ?: throw Util.missingProperty("winningNumber",
                        "winningNumber", reader),
                drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawHistoryWinningNumbersLastResponse?) {
        // This rejects only a null root object; null nextId and prevId values are still passed to
        // their delegate below.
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
