/*
 * Reads and writes LotoFootRecommendationResponse.Game as a JSON object holding one required
 * "gameSettings" object, decoded by the adapter Moshi supplies for GameSettings. fromJson skips
 * other keys, and a missing or null gameSettings ends in an exception instead of a Game. toJson
 * always writes that single key.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LotoFootRecommendationResponse_GameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotoFootRecommendationResponse.Game>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameSettings")

    private val gameSettingsAdapter: JsonAdapter<LotoFootRecommendationResponse.GameSettings> =
            moshi.adapter<LotoFootRecommendationResponse.GameSettings>(LotoFootRecommendationResponse.GameSettings::class.java,
            emptySet(), "gameSettings")

    /**
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for "LotoFootRecommendationResponse.Game" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse.Game").append(')')
    }

    override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse.Game {
        var gameSettings: LotoFootRecommendationResponse.GameSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole inner object here, so any failure inside
                // GameSettings is thrown from this call.
                0 -> gameSettings = gameSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameSettings", "gameSettings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if the object closed without a "gameSettings" key.
        return LotoFootRecommendationResponse.Game(
                gameSettings = gameSettings ?: throw Util.missingProperty("gameSettings",
                        "gameSettings", reader)
        )
    }

    /**
     * Null input throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse.Game?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameSettings")
        gameSettingsAdapter.toJson(writer, value_.gameSettings)
        writer.endObject()
    }
}
