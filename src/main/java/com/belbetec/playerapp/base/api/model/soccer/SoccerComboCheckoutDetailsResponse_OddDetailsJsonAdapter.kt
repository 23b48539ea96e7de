/*
 * Converts the OddDetails model to and from a JSON object with short keys: pid, pname, ascore,
 * hscore, marg, m, o, tot, handicap and os map to playerId, playerName, awayScore, homeScore,
 * margin, market, outcome, total, handicap and oddStatus. fromJson collects the keys in any order,
 * skips unknown ones and then constructs the model. toJson writes all ten keys in that fixed
 * order. market is the only required field, so a null or missing m throws; every other field may
 * be null or absent.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutDetailsResponse_OddDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerComboCheckoutDetailsResponse.OddDetails>() {
    /**
     * selectName returns indices 0 to 9 in this order, and the when in fromJson depends on it, so
     * adding a key means extending both lists.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pid", "pname", "ascore", "hscore", "marg", "m", "o", "tot",
            "handicap", "os")

    /**
     * One instance serves both pid and pname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "playerId")

    /**
     * Shared by ascore, hscore and marg, even though only awayScore is passed as the field name.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "awayScore")

    /**
     * A non-null adapter, because market is the one property the constructor requires.
     */
    private val marketAdapter: JsonAdapter<Market> =
        moshi.adapter(Market::class.java, setOf(), "market")

    private val nullableOutcomeAdapter: JsonAdapter<Outcome?> =
        moshi.adapter(Outcome::class.java, setOf(), "outcome")

    /**
     * tot is read as a floating-point Double, while handicap uses the exact BigDecimal adapter
     * below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, setOf(), "total")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, setOf(), "handicap")

    private val nullableSoccerBetResultAdapter: JsonAdapter<SoccerBetResult?> =
        moshi.adapter(SoccerBetResult::class.java, setOf(), "oddStatus")

    /**
     * 67 characters: 21 for the prefix, 45 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("SoccerComboCheckoutDetailsResponse.OddDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): SoccerComboCheckoutDetailsResponse.OddDetails {
        var playerId: String? = null
        var playerName: String? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        var margin: Int? = null
        var market: Market? = null
        var outcome: Outcome? = null
        var total: Double? = null
        var handicap: BigDecimal? = null
        var oddStatus: SoccerBetResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerId = nullableStringAdapter.fromJson(reader)
                1 -> playerName = nullableStringAdapter.fromJson(reader)
                2 -> awayScore = nullableIntAdapter.fromJson(reader)
                3 -> homeScore = nullableIntAdapter.fromJson(reader)
                4 -> margin = nullableIntAdapter.fromJson(reader)
                // A JSON null for m throws here, and the error names the property market and the
                // key m.
                5 -> market = marketAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("market", "m", reader)
                6 -> outcome = nullableOutcomeAdapter.fromJson(reader)
                7 -> total = nullableDoubleAdapter.fromJson(reader)
                8 -> handicap = nullableBigDecimalAdapter.fromJson(reader)
                9 -> oddStatus = nullableSoccerBetResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input that holds only m and ascore 2 yields awayScore 2 with the other optional fields
        // null; input without m throws at the market argument.
        return SoccerComboCheckoutDetailsResponse.OddDetails(
            playerId = playerId,
            playerName = playerName,
            awayScore = awayScore,
            homeScore = homeScore,
            margin = margin,
            market = market ?: throw Util.missingProperty("market", "m", reader),
            outcome = outcome,
            total = total,
            handicap = handicap,
            oddStatus = oddStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutDetailsResponse.OddDetails?) {
        if (value_ == null) {
            // Null input is rejected; callers that need to write null must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // market is non-null in the model, so m is always written with a real value.
        marketAdapter.toJson(writer, value_.market)
        writer.name("o")
        nullableOutcomeAdapter.toJson(writer, value_.outcome)
        writer.name("tot")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("handicap")
        nullableBigDecimalAdapter.toJson(writer, value_.handicap)
        writer.name("os")
        nullableSoccerBetResultAdapter.toJson(writer, value_.oddStatus)
        writer.endObject()
    }
}
