/*
 * Reads and writes a single DominoesCheckoutDetailsResponse.Bet as a JSON object with five keys.
 * fromJson decodes each key into a local, leaves odd and prize nullable, and rejects an explicit
 * null for amount, details or result. After the object ends it checks that those three keys were
 * present. toJson writes the five keys in a fixed order, and one nullable BigDecimal adapter is
 * shared by odd and prize.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesBetDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class DominoesCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesCheckoutDetailsResponse.Bet>() {
    override fun fromJson(reader: JsonReader): DominoesCheckoutDetailsResponse.Bet {
        reader.beginObject()

        var odd: BigDecimal? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var details: DominoesBetDetails? = null
        var result: GameResult? = null

        while (reader.hasNext()) {
            // The index comes from options. For example, "details" gives 3, and an unlisted key
            // gives -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value steps over the whole unknown pair.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check because odd is nullable, so a JSON null or a missing key
                // leaves it null.
                0 -> odd = nullableBigDecimalAdapter.fromJson(reader)
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                // This reuses the adapter built for odd, since both fields are nullable
                // BigDecimals.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> {
                    details = dominoesBetDetailsAdapter.fromJson(reader)
                    if (details == null) throw Util.unexpectedNull("details", "details", reader)
                }
                4 -> {
                    result = gameResultAdapter.fromJson(reader)
                    if (result == null) throw Util.unexpectedNull("result", "result", reader)
                }
            }
        }

        reader.endObject()

        // These run after endObject, so a required key that never appeared is reported only once
        // the whole object has been read.
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        if (details == null) throw Util.missingProperty("details", "details", reader)
        if (result == null) throw Util.missingProperty("result", "result", reader)

        // The arguments are positional and must follow the constructor's parameter order.
        return DominoesCheckoutDetailsResponse.Bet(
            odd,
            amount,
            prize,
            details,
            result,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DominoesCheckoutDetailsResponse.Bet?,
    ) {
        // Null is rejected here, so callers must use nullSafe to write a null bet.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odd")
        nullableBigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("details")
        dominoesBetDetailsAdapter.toJson(writer, value_.details)
        writer.name("result")
        gameResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * The index of each name must match its branch in fromJson's when. For example, "result" is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "odd",
            "amount",
            "prize",
            "details",
            "result",
        )

    /**
     * This single instance is labelled "odd" but is also used for prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val dominoesBetDetailsAdapter: JsonAdapter<DominoesBetDetails> =
        moshi.adapter(DominoesBetDetails::class.java, emptySet(), "details")

    private val gameResultAdapter: JsonAdapter<GameResult> =
        moshi.adapter(GameResult::class.java, emptySet(), "result")

    /**
     * The 57 only presizes the builder and does not change the text that is produced.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(")
            append("DominoesCheckoutDetailsResponse.Bet")
            append(')')
        }
}
