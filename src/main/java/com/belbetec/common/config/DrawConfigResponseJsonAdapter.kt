/*
 * Converts between JSON objects and DrawConfigResponse using Moshi, handing each of the three
 * fields to a nested adapter that is looked up once in the constructor. Reading walks the object's
 * names against preselected options, decodes the known ones and skips the rest, then builds the
 * response only after all three have been seen. Writing emits the same three fields in a fixed
 * order. A JSON null inside a field and a field that is absent both throw rather than yield a
 * partial object.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrawConfigResponse>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that fromJson matches, so reordering
     * them would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery", "drawDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> =
            moshi.adapter(LotteryResponse::class.java, emptySet(), "lottery")

    private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
            moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DrawConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DrawConfigResponse {
        var id: Long? = null
        var lottery: LotteryResponse? = null
        var drawDate: DrawDateTimeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for any name not in options.
            when (reader.selectName(options)) {
                // If a name repeats, the later value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery", "lottery", reader)
                2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate", "drawDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence checks run in the order id, lottery, drawDate, so only the first missing
        // field is reported.
        return DrawConfigResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
                drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawConfigResponse?) {
        // A null top-level value is rejected here, and nullSafe() is the way to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("id")
            longAdapter.toJson(writer, value_.id)
            name("lottery")
            lotteryResponseAdapter.toJson(writer, value_.lottery)
            name("drawDate")
            drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
            endObject()
        }
    }
}
