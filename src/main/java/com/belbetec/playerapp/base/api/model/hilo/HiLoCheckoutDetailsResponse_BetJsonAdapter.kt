/*
 * Reads and writes one bet object from the checkout response's bets list, in the same way as the
 * response adapter. Delegates are built once from Moshi, keys are matched by index, unknown keys
 * are skipped, and required values are checked after the object closes. Only amount and details
 * are required; odd, prize, result and prevResult stay null when absent or null. One BigDecimal
 * delegate serves both odd and prize, and one Result delegate serves both result and prevResult.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.api.model.hilo.HiLoBetDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * ```
 * data class Bet(
 * 	@field:Json(name = "odd") val odd: BigDecimal?,
 * 	@field:Json(name = "amount") val amount: BigDecimal,
 * 	@field:Json(name = "prize") val prize: BigDecimal?,
 * 	@field:Json(name = "details") val details: HiLoBetDetails,
 * 	@field:Json(name = "result") val result: Result?,
 * 	@field:Json(name = "prevResult") val prevResult: Result?
 * )
 * ```
 */
class HiLoCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoCheckoutDetailsResponse.Bet>() {
    /**
     * Indexes 0 to 5 map to the when branches in fromJson, so a new key needs a branch at the same
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odd", "amount",
        "prize", "details", "result", "prevResult")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val hiLoBetDetailsAdapter: JsonAdapter<HiLoBetDetails> =
        moshi.adapter(HiLoBetDetails::class.java, emptySet(), "details")

    /**
     * Shared by result and prevResult, since both have the same type.
     */
    private val nullableResultAdapter: JsonAdapter<HiLoCheckoutDetailsResponse.Result?> =
        moshi.adapter(HiLoCheckoutDetailsResponse.Result::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoCheckoutDetailsResponse.Bet)"

    override fun fromJson(
        reader: JsonReader
    ): HiLoCheckoutDetailsResponse.Bet {
        // Locals start as null; for the optional fields, null is also the final value when the key
        // is missing.
        var odd: BigDecimal? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var details: HiLoBetDetails? = null
        var result: HiLoCheckoutDetailsResponse.Result? = null
        var prevResult: HiLoCheckoutDetailsResponse.Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odd = nullableBigDecimalAdapter.fromJson(reader)

                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader)

                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)

                // A null details value fails at this point; for example, {"amount": 1, "details":
                // null} throws before any later key is read.
                3 -> details = hiLoBetDetailsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("details", "details", reader)

                4 -> result = nullableResultAdapter.fromJson(reader)

                5 -> prevResult = nullableResultAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
		// Only amount and details can be missing; an object with details but no amount throws
		// missingProperty for amount here.
		return HiLoCheckoutDetailsResponse.Bet(odd, amount ?: throw Util.missingProperty("amount",
			"amount", reader), prize, details ?: throw Util.missingProperty("details", "details",
				reader), result, prevResult)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiLoCheckoutDetailsResponse.Bet?
    ) {
        // A null bet must go through nullSafe(), as with the response adapter.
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
        hiLoBetDetailsAdapter.toJson(writer, value_.details)
        writer.name("result")
        // A null result or prevResult is dropped by the writer unless it serializes nulls; either
        // way, reading it back gives null again.
        nullableResultAdapter.toJson(writer, value_.result)
        writer.name("prevResult")
        nullableResultAdapter.toJson(writer, value_.prevResult)
        writer.endObject()
    }
}
