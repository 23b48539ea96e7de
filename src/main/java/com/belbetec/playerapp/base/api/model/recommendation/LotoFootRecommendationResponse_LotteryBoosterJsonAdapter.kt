/*
 * Serialises LotoFootRecommendationResponse.LotteryBooster as a JSON object with a required "draw"
 * object, handled by the LotteryDraw adapter, and a required "number" held as a string. fromJson
 * accepts the keys in any order, skips unknown ones and builds the value only once both have been
 * read. toJson writes draw, then number.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LotoFootRecommendationResponse_LotteryBoosterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotoFootRecommendationResponse.LotteryBooster>() {
    /**
     * "draw" is index 0 and "number" is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draw", "number")

    private val lotteryDrawAdapter: JsonAdapter<LotoFootRecommendationResponse.LotteryDraw> =
            moshi.adapter<LotoFootRecommendationResponse.LotteryDraw>(LotoFootRecommendationResponse.LotteryDraw::class.java,
            emptySet(), "draw")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "number")

    /**
     * 67 = 21 for "GeneratedJsonAdapter(" + 45 for "LotoFootRecommendationResponse.LotteryBooster"
     * + 1 for ")".
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse.LotteryBooster").append(')')
    }

    override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse.LotteryBooster {
        var draw: LotoFootRecommendationResponse.LotteryDraw? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> draw = lotteryDrawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("draw", "draw", reader)
                // Only an explicit null is rejected here; the string's content is not checked.
                1 -> number = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, the exception names draw, since it is checked first.
        return LotoFootRecommendationResponse.LotteryBooster(
                draw = draw ?: throw Util.missingProperty("draw", "draw", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    /**
     * A null value throws; callers that need JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse.LotteryBooster?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draw")
        lotteryDrawAdapter.toJson(writer, value_.draw)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
