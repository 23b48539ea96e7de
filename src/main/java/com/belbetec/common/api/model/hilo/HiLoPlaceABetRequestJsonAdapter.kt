/*
 * Converts a bet placement request between JSON and HiLoPlaceABetRequest. fromJson collects
 * amount, betOfferId and externalId in any order and rejects a null or missing value for any of
 * the three. toJson writes them back in that order. Unlike the other adapters in this package,
 * this class is public.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HiLoPlaceABetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoPlaceABetRequest>() {
    /**
     * Indexes 0, 1 and 2 here must match the branches in fromJson; for example, "externalId"
     * selects 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "betOfferId",
        "externalId")

    /**
     * Moshi has no built-in adapter for the platform class BigDecimal, so this lookup throws
     * unless the given Moshi has one registered.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    /**
     * Used for both betOfferId and externalId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "betOfferId")

    /**
     * 42 = 21 for the prefix + 20 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HiLoPlaceABetRequest").append(')')
    }

    /**
     * Example: {"betOfferId":"a","externalId":"b","x":1} skips x, reads the object to its end,
     * then throws a missing-property error for amount.
     */
    override fun fromJson(reader: JsonReader): HiLoPlaceABetRequest {
        var amount: BigDecimal? = null
        var betOfferId: String? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                1 -> betOfferId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("betOfferId", "betOfferId", reader)
                2 -> externalId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("externalId", "externalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoPlaceABetRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            betOfferId = betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId",
                    reader),
            externalId = externalId ?: throw Util.missingProperty("externalId", "externalId",
                    reader)
        )
    }

    /**
     * Throws NullPointerException for a null request; otherwise all three keys are written, since
     * none of the fields can be null.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoPlaceABetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("betOfferId")
        stringAdapter.toJson(writer, value_.betOfferId)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}
