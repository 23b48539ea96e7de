/*
 * Reads and writes the top-level recommendation object, whose only known property is the bets
 * list. Decoding of the list's elements is handed to a List<Bet> adapter obtained from Moshi,
 * which in turn relies on the Bet adapter. Unknown properties are skipped, and the response is
 * built only after the object closes.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TirajMixRecommendationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TirajMixRecommendationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("bets")

    /**
     * Built once for each adapter instance; the parameterized List<Bet> type tells Moshi to wrap a
     * list adapter around the Bet adapter.
     */
    private val listOfBetAdapter: JsonAdapter<List<TirajMixRecommendationResponse.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TirajMixRecommendationResponse.Bet::class.java,
            ),
            emptySet(),
            "bets",
        )

    override fun fromJson(reader: JsonReader): TirajMixRecommendationResponse {
        var bets: List<TirajMixRecommendationResponse.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for bets fails at once, while an empty array is accepted and gives
                // an empty list.
                0 ->
                    bets =
                        listOfBetAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bets", "bets", reader)
                -1 -> {
                    // Any other name, for example "meta", makes selectName return -1, and both the
                    // name and its value are discarded so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without having seen bets, as with the input {}, throws
        // missingProperty.
        return TirajMixRecommendationResponse(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TirajMixRecommendationResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("TirajMixRecommendationResponse").append(')')
        }
}
