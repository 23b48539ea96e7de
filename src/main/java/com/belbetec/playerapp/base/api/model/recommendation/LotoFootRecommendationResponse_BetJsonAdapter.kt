/*
 * Maps a JSON object to a LotoFootRecommendationResponse.Bet and back, with four required fields,
 * each handed to a nested adapter that the Moshi instance supplies at construction. fromJson walks
 * the object once and stores each recognised value in its own nullable local, skipping keys it
 * does not know. Only after endObject does it check that all four were seen. toJson writes the
 * four keys in a fixed order, whatever order they arrived in.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.playerapp.base.api.model.soccer.SportCheckoutEventResponse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class LotoFootRecommendationResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotoFootRecommendationResponse.Bet>() {
    /**
     * Positions 0 to 3 in this list are the case numbers in fromJson, so the names and the
     * branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "event",
            "lotteryBooster", "oddDetails")

    /**
     * Each nested adapter is resolved once per instance, so construction throws if Moshi has no
     * adapter for one of these types.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val sportCheckoutEventResponseAdapter: JsonAdapter<SportCheckoutEventResponse> =
            moshi.adapter<SportCheckoutEventResponse>(SportCheckoutEventResponse::class.java,
            emptySet(), "event")

    private val lotteryBoosterAdapter: JsonAdapter<LotoFootRecommendationResponse.LotteryBooster> =
            moshi.adapter<LotoFootRecommendationResponse.LotteryBooster>(LotoFootRecommendationResponse.LotteryBooster::class.java,
            emptySet(), "lotteryBooster")

    private val sportOddResponseAdapter: JsonAdapter<SportOddResponse> =
            moshi.adapter<SportOddResponse>(SportOddResponse::class.java, emptySet(),
            "oddDetails")

    /**
     * 56 = 21 for "GeneratedJsonAdapter(" + 34 for "LotoFootRecommendationResponse.Bet" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("LotoFootRecommendationResponse.Bet").append(')') }

    override fun fromJson(reader: JsonReader): LotoFootRecommendationResponse.Bet {
        var amount: BigDecimal? = null
        var event: SportCheckoutEventResponse? = null
        var lotteryBooster: LotoFootRecommendationResponse.LotteryBooster? = null
        var oddDetails: SportOddResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null for its field, while a key that
                // appears twice overwrites the earlier value.
                0 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> event = sportCheckoutEventResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "event", reader)
                2 -> lotteryBooster = lotteryBoosterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lotteryBooster", "lotteryBooster", reader)
                3 -> oddDetails = sportOddResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("oddDetails", "oddDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for any name not in options, and dropping the value as
                    // well as the name leaves the reader at the next key, with nested objects or
                    // arrays skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several fields are absent the exception names
        // amount first.
        return LotoFootRecommendationResponse.Bet(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                event = event ?: throw Util.missingProperty("event", "event", reader),
                lotteryBooster = lotteryBooster ?: throw Util.missingProperty("lotteryBooster",
                        "lotteryBooster", reader),
                oddDetails = oddDetails ?: throw Util.missingProperty("oddDetails", "oddDetails",
                        reader)
        )
    }

    /**
     * Null input is rejected rather than written as JSON null; callers that need null go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LotoFootRecommendationResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("event")
        sportCheckoutEventResponseAdapter.toJson(writer, value_.event)
        writer.name("lotteryBooster")
        lotteryBoosterAdapter.toJson(writer, value_.lotteryBooster)
        writer.name("oddDetails")
        sportOddResponseAdapter.toJson(writer, value_.oddDetails)
        writer.endObject()
    }
}
