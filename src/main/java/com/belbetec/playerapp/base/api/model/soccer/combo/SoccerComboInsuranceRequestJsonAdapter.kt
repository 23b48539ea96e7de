/*
 * Converts SoccerComboInsuranceRequest to and from JSON with Moshi. Each property is handled by a
 * typed adapter, and all of these adapters are obtained once in the constructor. fromJson accepts
 * the keys in any order and skips unknown keys. It throws on a null value or a missing key. toJson
 * always writes the four keys in the same fixed order.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboInsuranceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerComboInsuranceRequest>() {

    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("acceptOddsChanges", "amount", "bets", "betsToWin")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "acceptOddsChanges")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * A parameterized List<Bet> type is needed so that Moshi knows the element type of the list.
     */
    private val listOfBetAdapter: JsonAdapter<List<SoccerComboInsuranceRequest.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SoccerComboInsuranceRequest.Bet::class.java
            ),
            emptySet(),
            "bets"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "betsToWin")

    override fun fromJson(reader: JsonReader): SoccerComboInsuranceRequest {
        // Each local stays null until its key is read, so the constructor call below can tell a
        // missing key apart. If a key appears twice, the later value overwrites the earlier one.
        var acceptOddsChanges: Boolean? = null
        var amount: BigDecimal? = null
        var bets: List<SoccerComboInsuranceRequest.Bet>? = null
        var betsToWin: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> acceptOddsChanges = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("acceptOddsChanges", "acceptOddsChanges", reader)

                1 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                2 -> bets = listOfBetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bets", "bets", reader)

                3 -> betsToWin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("betsToWin", "betsToWin", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null throws unexpectedNull at once, but a missing key only throws missingProperty
        // here. The checks run in argument order, so {"amount":1} fails on acceptOddsChanges
        // first.
        return SoccerComboInsuranceRequest(
            acceptOddsChanges = acceptOddsChanges ?: throw Util.missingProperty(
                "acceptOddsChanges", "acceptOddsChanges", reader
            ),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            betsToWin = betsToWin ?: throw Util.missingProperty("betsToWin", "betsToWin", reader),
        )
    }

    /**
     * Null is refused rather than written as JSON null. Callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SoccerComboInsuranceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("acceptOddsChanges")
        booleanAdapter.toJson(writer, value_.acceptOddsChanges)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("betsToWin")
        intAdapter.toJson(writer, value_.betsToWin)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact length of the result: 21 for the prefix with its parenthesis,
     * 27 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SoccerComboInsuranceRequest").append(')')
    }
}
