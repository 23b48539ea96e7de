/*
 * Converts between JSON objects and LotoFootRecommendationResponse values with Moshi, reading and
 * writing one required "bets" array whose elements go through a list adapter built from the given
 * Moshi instance. fromJson holds the field in a nullable local while it scans the object, and
 * builds the response only after the closing brace is consumed. toJson writes the same key back,
 * and unknown keys skipped on read are lost on a round trip.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LotoFootRecommendationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotoFootRecommendationResponse>() {
    /**
     * Index 0 here is the "bets" branch in fromJson, so a new name needs a matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets")

    private val listOfBetAdapter: JsonAdapter<List<LotoFootRecommendationResponse.Bet>> =
            moshi.adapter<List<LotoFootRecommendationResponse.Bet>>(Types.newParameterizedType(List::class.java,
            LotoFootRecommendationResponse.Bet::class.java), emptySet(), "bets")

    /**
     * The capacity 52 is the exact text length: 21 for "GeneratedJsonAdapter(", 30 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse").append(')') }

    override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse {
        var bets: List<LotoFootRecommendationResponse.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null for "bets" fails here; if the key repeats, the last value
                // wins.
                0 -> bets = listOfBetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bets", "bets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object closed without a "bets" key throws here instead of yielding an empty list.
        return LotoFootRecommendationResponse(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
