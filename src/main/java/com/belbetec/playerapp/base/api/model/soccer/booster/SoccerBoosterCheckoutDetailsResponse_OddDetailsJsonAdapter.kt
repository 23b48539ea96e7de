/*
 * Serializes SoccerBoosterCheckoutDetailsResponse.OddDetails to and from a JSON object that uses
 * short keys. pid, pname, ascore, hscore, marg, m, o and tot map to playerId, playerName,
 * awayScore, homeScore, margin, market, outcome and total, while handicap keeps its own name.
 * market is the only required value; the other eight are nullable and default to null when absent.
 * fromJson fills local variables in whatever order the keys arrive and builds the object after the
 * closing brace. toJson writes all nine keys in a fixed order through the same adapters.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerBoosterCheckoutDetailsResponse_OddDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterCheckoutDetailsResponse.OddDetails>() {
    /**
     * The order of these names fixes the indexes used in fromJson. For example, "tot" is index 7
     * and fills total, while "m" is index 5 and fills market.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pid", "pname", "ascore", "hscore",
            "marg", "m", "o", "tot", "handicap")

    /**
     * One nullable String adapter serves both pid and pname. The "playerId" label only names the
     * field in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "playerId")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a null score or
     * margin instead of an error. The same adapter is shared by ascore, hscore and marg.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "awayScore")

    /**
     * The Market adapter is non-null and is checked on both read paths: an explicit null and a
     * missing key each throw.
     */
    private val marketAdapter: JsonAdapter<Market> = moshi.adapter(Market::class.java, emptySet(), "market")

    private val nullableOutcomeAdapter: JsonAdapter<Outcome?> = moshi.adapter(Outcome::class.java, emptySet(),
            "outcome")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "total")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "handicap")

    /**
     * The capacity of 69 is the exact result length: 21 + 36 + 1 + 10 for "OddDetails" + 1.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutDetailsResponse.OddDetails").append(')')
    }

    /**
     * Repeated keys overwrite earlier values. A nullable key given as JSON null resets its
     * variable to null.
     */
    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutDetailsResponse.OddDetails {
        var playerId: String? = null
        var playerName: String? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        var margin: Int? = null
        var market: Market? = null
        var outcome: Outcome? = null
        var total: Double? = null
        var handicap: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerId = nullableStringAdapter.fromJson(reader)
                1 -> playerName = nullableStringAdapter.fromJson(reader)
                2 -> awayScore = nullableIntAdapter.fromJson(reader)
                3 -> homeScore = nullableIntAdapter.fromJson(reader)
                4 -> margin = nullableIntAdapter.fromJson(reader)
                // Only "m" rejects an explicit null. The error message names the property market
                // and the JSON key m.
                5 -> market = marketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market", "m", reader)
                6 -> outcome = nullableOutcomeAdapter.fromJson(reader)
                7 -> total = nullableDoubleAdapter.fromJson(reader)
                8 -> handicap = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key outside the nine options has its name and value skipped, so unknown
                    // fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All values except market are passed through as read, so an absent optional key leaves
        // that property null.
        return SoccerBoosterCheckoutDetailsResponse.OddDetails(
                playerId = playerId,
                playerName = playerName,
                awayScore = awayScore,
                homeScore = homeScore,
                margin = margin,
                market = market ?: throw Util.missingProperty("market", "m", reader),
                outcome = outcome,
                total = total,
                handicap = handicap
        )
    }

    /**
     * A null OddDetails throws rather than writing JSON null, so use nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutDetailsResponse.OddDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nullable fields are still named here. Whether a null pair reaches the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pid")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("pname")
        nullableStringAdapter.toJson(writer, value_.playerName)
        writer.name("ascore")
        nullableIntAdapter.toJson(writer, value_.awayScore)
        writer.name("hscore")
        nullableIntAdapter.toJson(writer, value_.homeScore)
        writer.name("marg")
        nullableIntAdapter.toJson(writer, value_.margin)
        writer.name("m")
        marketAdapter.toJson(writer, value_.market)
        writer.name("o")
        nullableOutcomeAdapter.toJson(writer, value_.outcome)
        writer.name("tot")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("handicap")
        nullableBigDecimalAdapter.toJson(writer, value_.handicap)
        writer.endObject()
    }
}
