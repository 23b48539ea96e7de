/*
 * Reads and writes one DiceRollPastCheckoutResponse.Bet as JSON, as used for each element of a
 * checkout's bets list. Only amount and details are required, while gameId, prize, multiplier and
 * result may be absent or null. details and result go through adapters for DiceRollTopBetResponse
 * types, so they share that response's JSON shape.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DiceRollPastCheckoutResponse_BetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DiceRollPastCheckoutResponse.Bet>() {
    /**
     * Indices 0 to 5 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "amount", "prize",
            "multiplier", "details", "result")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "gameId")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * Shared by prize and multiplier, both nullable.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")
    /**
     * Non-null delegate, so a JSON null under details throws in fromJson.
     */
    private val betAdapter: JsonAdapter<DiceRollTopBetResponse.Bet> =
            moshi.adapter(DiceRollTopBetResponse.Bet::class.java, emptySet(), "details")
    private val nullableResultAdapter: JsonAdapter<DiceRollTopBetResponse.Result?> =
            moshi.adapter(DiceRollTopBetResponse.Result::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(DiceRollPastCheckoutResponse.Bet)"
    /**
     * Keys are collected in any order and the required ones are only checked after endObject.
     * Unknown keys are skipped, so extra fields in the payload do not break parsing.
     */
    override fun fromJson(reader: JsonReader): DiceRollPastCheckoutResponse.Bet {
        var gameId: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var details: DiceRollTopBetResponse.Bet? = null
        var result: DiceRollTopBetResponse.Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = nullableStringAdapter.fromJson(reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                // A details key holding null fails here with unexpectedNull, while an absent key
                // fails later with missingProperty.
                4 -> details = betAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                5 -> result = nullableResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":2,"details":{…}} yields a Bet whose gameId, prize, multiplier and
        // result are all null.
        return DiceRollPastCheckoutResponse.Bet(
                gameId = gameId,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize,
                multiplier = multiplier,
                details = details ?: throw Util.missingProperty("details", "details", reader),
                result = result
        )
    }

    /**
     * Keys go out in the same order as options. The four nullable fields are still passed to their
     * delegates when null, and those delegates decide how the null is written.
     */
    override fun toJson(writer: JsonWriter, value_: DiceRollPastCheckoutResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        nullableStringAdapter.toJson(writer, value_.gameId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("details")
        betAdapter.toJson(writer, value_.details)
        writer.name("result")
        nullableResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
