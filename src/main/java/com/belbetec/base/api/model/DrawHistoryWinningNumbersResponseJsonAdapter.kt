/*
 * Converts DrawHistoryWinningNumbersResponse to and from JSON objects with Moshi. fromJson walks
 * the object's keys once and matches each against options by index. It passes each value to that
 * field's delegate adapter and collects the results in nullable locals, which are checked only
 * after endObject. toJson writes the three keys in a fixed order through the same delegates. The
 * delegates are resolved once at construction, so one instance serves every call.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawHistoryWinningNumbersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawHistoryWinningNumbersResponse>() {

    /**
     * Key order here fixes the indexes 0–2 that selectName returns in fromJson, so reordering
     * these without the when branches routes values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "drawId",
        "winningNumber",
        "drawDate"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "drawId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "winningNumber"
    )

    private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> = moshi.adapter(
        DrawDateTimeResponse::class.java,
        emptySet(),
        "drawDate"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DrawHistoryWinningNumbersResponse)"

    override fun fromJson(reader: JsonReader): DrawHistoryWinningNumbersResponse {
        reader.beginObject()

        var drawId: Long? = null
        var winningNumber: String? = null
        var drawDate: DrawDateTimeResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys fails at once with
                // unexpectedNull, before the missing-property checks run.
                0 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "drawId",
                    "drawId",
                    reader
                )

                1 -> winningNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "winningNumber",
                    "winningNumber",
                    reader
                )

                2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawDate", "drawDate", reader)

                -1 -> {
                    // Unknown keys (index -1) are skipped together with their values, so extra
                    // fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key never seen leaves its local null and throws missingProperty; a repeated key keeps
        // the last value read.
        return DrawHistoryWinningNumbersResponse(
            drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
            winningNumber = winningNumber ?: throw Util.missingProperty(
                "winningNumber",
                "winningNumber",
                reader
            ),
            drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DrawHistoryWinningNumbersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("drawId")
        longAdapter.toJson(writer, value.drawId)
        writer.name("winningNumber")
        stringAdapter.toJson(writer, value.winningNumber)
        writer.name("drawDate")
        drawDateTimeResponseAdapter.toJson(writer, value.drawDate)
        writer.endObject()
    }
}
