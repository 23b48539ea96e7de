/*
 * Reads and writes a SoccerBoosterCheckoutDetailsResponse.LotteryDraw as a JSON object whose keys
 * match its property names: id, lottery, drawDate and winningNumber. fromJson collects the values
 * in any key order, skips keys it does not know, and builds the LotteryDraw after the object
 * closes. Of the four, only winningNumber may be null or absent. toJson emits the four keys in a
 * fixed order through the same adapters that fromJson uses.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoccerBoosterCheckoutDetailsResponse_LotteryDrawJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterCheckoutDetailsResponse.LotteryDraw>() {
    /**
     * The position of each name here is the index that selectName returns. For example, "drawDate"
     * yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery", "drawDate",
            "winningNumber")

    /**
     * The adapter is requested for the primitive long, so a JSON null is reported as an unexpected
     * null rather than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val lotteryResponseAdapter: JsonAdapter<LotteryResponse> = moshi.adapter(LotteryResponse::class.java,
            emptySet(), "lottery")

    private val drawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse> =
            moshi.adapter(DrawDateTimeResponse::class.java, emptySet(), "drawDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "winningNumber")

    /**
     * The capacity of 70 matches the result length: 21 + 36 + 1 + 11 for "LotteryDraw" + 1.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutDetailsResponse.LotteryDraw").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutDetailsResponse.LotteryDraw {
        var id: Long? = null
        var lottery: LotteryResponse? = null
        var drawDate: DrawDateTimeResponse? = null
        var winningNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id, lottery or drawDate stops parsing at once with
                // unexpectedNull.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lottery = lotteryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery",
                        "lottery", reader)
                2 -> drawDate = drawDateTimeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate",
                        "drawDate", reader)
                // A null or missing winningNumber is kept as null.
                3 -> winningNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, lottery and drawDate must have appeared. Otherwise missingProperty reports the first
        // one lacking, in the order id, lottery, drawDate.
        return SoccerBoosterCheckoutDetailsResponse.LotteryDraw(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
                drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
                winningNumber = winningNumber
        )
    }

    /**
     * This throws on a null LotteryDraw. Wrap the adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutDetailsResponse.LotteryDraw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("lottery")
        lotteryResponseAdapter.toJson(writer, value_.lottery)
        writer.name("drawDate")
        drawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
        writer.name("winningNumber")
        nullableStringAdapter.toJson(writer, value_.winningNumber)
        writer.endObject()
    }
}
