/*
 * Converts one odd's JSON object to and from OddDetails through Moshi, mapping short keys such as
 * "pid", "m" and "tot" onto the model's properties. Each field goes through a delegate adapter
 * that is obtained once from the Moshi instance in the constructor. fromJson gathers values into
 * local nullables and builds the object only after the whole JSON object has been read. The market
 * is the only required property; every other one may be absent or null.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerSoloCheckoutDetailsResponse_OddDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerSoloCheckoutDetailsResponse.OddDetails>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson: "m" is 5 and "handicap" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pid", "pname",
            "ascore", "hscore", "marg", "m", "o", "tot", "handicap")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "playerId")

    /**
     * One nullable Int adapter serves the away score, home score and margin; the last argument
     * only labels the property in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "awayScore")

    private val marketAdapter: JsonAdapter<Market> = moshi.adapter<Market>(Market::class.java,
            emptySet(), "market")

    private val nullableOutcomeAdapter: JsonAdapter<Outcome?> =
            moshi.adapter<Outcome?>(Outcome::class.java, emptySet(), "outcome")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "total")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "handicap")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoccerSoloCheckoutDetailsResponse.OddDetails)"}

    override fun fromJson(reader: JsonReader): SoccerSoloCheckoutDetailsResponse.OddDetails {
        var playerId: String? = null
        var playerName: String? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        var margin: Int? = null
        // Market is kept nullable while reading, so that an absent "m" key can be detected and
        // reported once the object has ended.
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

                // An explicit JSON null for "m" fails here straight away, while a key that never
                // appears is caught when the object is built below.
                5 -> market = marketAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("market", "m", reader)

                6 -> outcome = nullableOutcomeAdapter.fromJson(reader)

                7 -> total = nullableDoubleAdapter.fromJson(reader)

                8 -> handicap = nullableBigDecimalAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array, which leaves the reader at
                    // the next name, so extra fields sent in the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // local.
        return SoccerSoloCheckoutDetailsResponse.OddDetails(
                playerId = playerId,
                playerName = playerName,
                awayScore = awayScore,
                homeScore = homeScore,
                margin = margin,
                market = market ?: throw Util.missingProperty("market", "m", reader),
                outcome = outcome,
                total = total,
                handicap = handicap)
    }

    override fun toJson(writer: JsonWriter, value_: SoccerSoloCheckoutDetailsResponse.OddDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // toJson still calls every nullable delegate when a value is null, so whether such a key
        // appears in the output depends on the writer's serializeNulls setting.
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
