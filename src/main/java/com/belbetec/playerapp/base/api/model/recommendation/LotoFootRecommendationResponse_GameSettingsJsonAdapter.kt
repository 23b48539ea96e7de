/*
 * Converts LotoFootRecommendationResponse.GameSettings to and from a JSON object holding a
 * GameType and three BigDecimal prize multipliers, all required. fromJson keeps each decoded value
 * in a nullable local and ignores keys it does not recognise. It checks that every field is
 * present only after the whole object has been read. toJson emits the keys in the order game,
 * first, second, third, and one BigDecimal adapter serves all three multipliers.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class LotoFootRecommendationResponse_GameSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotoFootRecommendationResponse.GameSettings>() {
    /**
     * Indexes 0 to 3 of these names map to the when branches in fromJson, so keep both orders
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game",
            "firstPrizeMultiplier", "secondPrizeMultiplier", "thirdPrizeMultiplier")

    /**
     * Resolved once per instance; construction throws if Moshi cannot supply an adapter for
     * GameType.
     */
    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter<GameType>(GameType::class.java,
            emptySet(), "game")

    /**
     * It is looked up with the first multiplier's name, but it is reused for the second and third,
     * since all three share the BigDecimal type and have no qualifier annotations.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
            "firstPrizeMultiplier")

    /**
     * 65 = 21 for "GeneratedJsonAdapter(" + 43 for "LotoFootRecommendationResponse.GameSettings" +
     * 1 for ")".
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse.GameSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse.GameSettings {
        var game: GameType? = null
        var firstPrizeMultiplier: BigDecimal? = null
        var secondPrizeMultiplier: BigDecimal? = null
        var thirdPrizeMultiplier: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of the four keys fails at once in its branch and names
                // that field; a repeated key keeps its last value.
                0 -> game = gameTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("game", "game", reader)
                1 -> firstPrizeMultiplier = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstPrizeMultiplier", "firstPrizeMultiplier",
                        reader)
                2 -> secondPrizeMultiplier = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("secondPrizeMultiplier", "secondPrizeMultiplier",
                        reader)
                3 -> thirdPrizeMultiplier = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thirdPrizeMultiplier", "thirdPrizeMultiplier",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next key, even when
                    // the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in constructor argument order, so if several keys are absent the
        // exception names game before the multipliers.
        return LotoFootRecommendationResponse.GameSettings(
                game = game ?: throw Util.missingProperty("game", "game", reader),
                firstPrizeMultiplier = firstPrizeMultiplier ?:
                    throw Util.missingProperty("firstPrizeMultiplier", "firstPrizeMultiplier",
                    reader),
                secondPrizeMultiplier = secondPrizeMultiplier ?:
                    throw Util.missingProperty("secondPrizeMultiplier", "secondPrizeMultiplier",
                    reader),
                thirdPrizeMultiplier = thirdPrizeMultiplier ?:
                    throw Util.missingProperty("thirdPrizeMultiplier", "thirdPrizeMultiplier",
                    reader)
        )
    }

    /**
     * All four keys are written every time, and a null value throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse.GameSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game")
        gameTypeAdapter.toJson(writer, value_.game)
        writer.name("firstPrizeMultiplier")
        bigDecimalAdapter.toJson(writer, value_.firstPrizeMultiplier)
        writer.name("secondPrizeMultiplier")
        bigDecimalAdapter.toJson(writer, value_.secondPrizeMultiplier)
        writer.name("thirdPrizeMultiplier")
        bigDecimalAdapter.toJson(writer, value_.thirdPrizeMultiplier)
        writer.endObject()
    }
}
