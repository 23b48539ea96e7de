/*
 * Reads and writes Details, which pairs a Bet with a Result. Both objects are decoded by adapters
 * that the Moshi instance hands out for those nested types. Any failure inside them propagates out
 * of this fromJson unchanged. Both keys are required and may not be null.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollTopBetResponse_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollTopBetResponse.Details>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bet", "result")

    /**
     * Both nested adapters are looked up once here and reused for every call, so the Moshi
     * instance must be able to supply Bet and Result adapters when this adapter is built.
     */
    private val betAdapter: JsonAdapter<DiceRollTopBetResponse.Bet> =
        moshi.adapter(DiceRollTopBetResponse.Bet::class.java, emptySet(), "bet")
    private val resultAdapter: JsonAdapter<DiceRollTopBetResponse.Result> =
        moshi.adapter(DiceRollTopBetResponse.Result::class.java, emptySet(), "result")

    /**
     * Capacity 52 is 21 for the prefix, plus 30 for "DiceRollTopBetResponse.Details", plus 1.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
            append("DiceRollTopBetResponse.Details")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollTopBetResponse.Details {
        var bet: DiceRollTopBetResponse.Bet? = null
        var result: DiceRollTopBetResponse.Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This reads the whole nested object, leaving the reader at the next key of
                    // Details.
                    bet = betAdapter.fromJson(reader)
                    if (bet == null) {
                        throw Util.unexpectedNull("bet", "bet",
                                reader)
                    }
                }
                1 -> {
                    result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping an unknown value may consume a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both keys are missing only bet is reported.
        return DiceRollTopBetResponse.Details(
            bet = bet ?: throw Util.missingProperty("bet", "bet", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // bet is always written before result, whatever order they arrived in.
        writer.name("bet")
        betAdapter.toJson(writer, value_.bet)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
