/*
 * Maps one Checkout to a JSON object with a "bets" array and an "acceptOddsChanges" boolean, and
 * back. The bets array goes to a List<Bet> adapter looked up from Moshi, which resolves each
 * element through the Bet adapter Moshi provides. Both keys are required and must be non-null when
 * reading, and other keys are ignored.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SoccerBoosterCheckoutRequest_CheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutRequest.Checkout>() {
    /**
     * Index 0 is "bets" and index 1 is "acceptOddsChanges", matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "acceptOddsChanges")

    private val listOfBetAdapter: JsonAdapter<List<SoccerBoosterCheckoutRequest.Bet>> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java, SoccerBoosterCheckoutRequest.Bet::class.java), emptySet(),
            "bets")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "acceptOddsChanges")

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutRequest.Checkout").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutRequest.Checkout {
        var bets: List<SoccerBoosterCheckoutRequest.Bet>? = null
        // A nullable Boolean is needed so that false can be told apart from a key not yet seen.
        var acceptOddsChanges: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("bets", "bets", reader)
                // An empty bets array is accepted, but a JSON null for either key fails
                // immediately.
                1 -> acceptOddsChanges = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("acceptOddsChanges", "acceptOddsChanges", reader)
                -1 -> {
                    // Extra keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction fails if either key was absent. For example, {"bets":[]} alone throws a
        // missing-property error for acceptOddsChanges.
        return SoccerBoosterCheckoutRequest.Checkout(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                acceptOddsChanges = acceptOddsChanges ?: throw
                Util.missingProperty("acceptOddsChanges", "acceptOddsChanges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutRequest.Checkout?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the read options, with bets first.
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("acceptOddsChanges")
        booleanAdapter.toJson(writer, value_.acceptOddsChanges)
        writer.endObject()
    }
}
