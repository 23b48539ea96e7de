/*
 * Converts SportOddResponse to and from the compact JSON keys. fromJson fills a nullable local for
 * each field while it walks the object, then checks the three required fields before building the
 * model. toJson writes all fourteen keys in a fixed order. Where two fields share a JSON type,
 * they share one delegate adapter obtained from Moshi in the constructor.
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

class SportOddResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportOddResponse?>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "pId", "pName", "aScore", "hScore", "marg", "m", "o", "tot", "v",
        "a", "handicap", "ml", "or")

    /**
     * Uses the primitive long type because id can never be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "playerId")

    /**
     * Shared by awayScore, homeScore, margin and order.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "awayScore")

    private val marketAdapter: JsonAdapter<Market> = moshi.adapter(Market::class.java,
      emptySet(), "market")

    private val nullableOutcomeAdapter: JsonAdapter<Outcome?> =
            moshi.adapter(Outcome::class.java, emptySet(), "outcome")

    /**
     * Shared by total and handicap. valueOfOdd has its own non-null adapter below.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "total")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "valueOfOdd")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * A key that appears twice keeps its last value, since each branch simply overwrites the
     * local.
     */
    override fun fromJson(reader: JsonReader): SportOddResponse {
        var id: Long? = null
        var playerId: String? = null
        var playerName: String? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        var margin: Int? = null
        var market: Market? = null
        var outcome: Outcome? = null
        var total: BigDecimal? = null
        var valueOfOdd: BigDecimal? = null
        var active: Boolean? = null
        var handicap: BigDecimal? = null
        var mainLine: Boolean? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null is rejected for id, market and v, while the
                // nullable fields accept it.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> playerId = nullableStringAdapter.fromJson(reader)
                2 -> playerName = nullableStringAdapter.fromJson(reader)
                3 -> awayScore = nullableIntAdapter.fromJson(reader)
                4 -> homeScore = nullableIntAdapter.fromJson(reader)
                5 -> margin = nullableIntAdapter.fromJson(reader)
                6 -> market = marketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market",
                  "m", reader)
                7 -> outcome = nullableOutcomeAdapter.fromJson(reader)
                8 -> total = nullableBigDecimalAdapter.fromJson(reader)
                9 -> valueOfOdd = bigDecimalAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("valueOfOdd", "v", reader)

                10 -> active = nullableBooleanAdapter.fromJson(reader)
                11 -> handicap = nullableBigDecimalAdapter.fromJson(reader)
                12 -> mainLine = nullableBooleanAdapter.fromJson(reader)
                13 -> order = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options return -1, and both the name and its value are consumed
                    // so the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so a required key may appear
        // anywhere in it. A key that is absent gives a missing-property error, while a key that is
        // null fails earlier with unexpectedNull.
        id ?: throw Util.missingProperty("id", "id", reader)

        market ?: throw Util.missingProperty("market", "m", reader)

        valueOfOdd ?: throw Util.missingProperty("valueOfOdd", "v", reader)

        return SportOddResponse(
          id,
          playerId,
          playerName,
          awayScore,
          homeScore,
          margin,
          market,
          outcome,
          total,
          valueOfOdd,
          active,
          handicap,
          mainLine,
          order
        )
    }

    /**
     * A null value is refused here, so writing a nullable SportOddResponse needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SportOddResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and the nullable fields go through their
        // nullable adapters.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("pId")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("pName")
        nullableStringAdapter.toJson(writer, value_.playerName)
        writer.name("aScore")
        nullableIntAdapter.toJson(writer, value_.awayScore)
        writer.name("hScore")
        nullableIntAdapter.toJson(writer, value_.homeScore)
        writer.name("marg")
        nullableIntAdapter.toJson(writer, value_.margin)
        writer.name("m")
        marketAdapter.toJson(writer, value_.market)
        writer.name("o")
        nullableOutcomeAdapter.toJson(writer, value_.outcome)
        writer.name("tot")
        nullableBigDecimalAdapter.toJson(writer, value_.total)
        writer.name("v")
        bigDecimalAdapter.toJson(writer, value_.valueOfOdd)
        writer.name("a")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("handicap")
        nullableBigDecimalAdapter.toJson(writer, value_.handicap)
        writer.name("ml")
        nullableBooleanAdapter.toJson(writer, value_.mainLine)
        writer.name("or")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 16 for "SportOddResponse" and 1 for the closing parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("SportOddResponse")
            .append(')')
            .toString()
    }
}
