/*
 * Converts one bet JSON object to and from WoulibCheckoutDetailsResponse.Bet. Only amount is
 * required; multiplier, crashMultiplier, autoCashOut and prize may be missing or null. Four of the
 * five fields share a single nullable BigDecimal delegate, and the other delegate serves amount.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused", "UNCHECKED_CAST")
class WoulibCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibCheckoutDetailsResponse.Bet>() {
    /**
     * The branch numbers in fromJson are the positions of these names, from 0 for multiplier up to
     * 4 for prize.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "multiplier",
            "crashMultiplier",
            "autoCashOut",
            "amount",
            "prize",
        )

    /**
     * One instance serves all four optional decimal fields, because Moshi returns the same
     * BigDecimal adapter no matter which property name is passed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "multiplier",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "amount",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WoulibCheckoutDetailsResponse.Bet)"

    /**
     * Values are kept in locals until endObject. Example: {"amount":2,"prize":null} gives amount 2
     * and leaves the other four fields null. An object without amount throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): WoulibCheckoutDetailsResponse.Bet {
        reader.beginObject()
        var multiplier: BigDecimal? = null
        var crashMultiplier: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                1 -> crashMultiplier = nullableBigDecimalAdapter.fromJson(reader)
                2 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
                // A null amount fails immediately, while a missing amount fails only after the
                // whole object has been read.
                3 ->
                    amount =
                        bigDecimalAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("amount", "amount", reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value, including any nested structure, keeps the reader aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibCheckoutDetailsResponse.Bet(
            multiplier = multiplier,
            crashMultiplier = crashMultiplier,
            autoCashOut = autoCashOut,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
        )
    }

    /**
     * Writes every key in options order. Any null optional value goes out through the shared
     * nullable adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WoulibCheckoutDetailsResponse.Bet?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(
            writer,
            value_.multiplier,
        )
        writer.name("crashMultiplier")
        nullableBigDecimalAdapter.toJson(
            writer,
            value_.crashMultiplier,
        )
        writer.name("autoCashOut")
        nullableBigDecimalAdapter.toJson(
            writer,
            value_.autoCashOut,
        )
        writer.name("amount")
        bigDecimalAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(
            writer,
            value_.prize,
        )
        writer.endObject()
    }
}
