/*
 * Converts a WoulibPlaceABetRequest to and from a JSON object with the keys amount, autoCashOut
 * and externalId, giving each field to a Moshi adapter for its type. fromJson reads keys in any
 * order into nullable locals, skips unknown keys, and builds the request only after the object
 * closes. It fails if amount or externalId is absent or null, while autoCashOut may be either.
 * toJson writes all three keys in a fixed order.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WoulibPlaceABetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibPlaceABetRequest>() {
    /**
     * The positions here (0, 1, 2) are the numbers the when branches in fromJson match on, so a
     * reorder here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "autoCashOut",
        "externalId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * This is the same BigDecimal lookup as bigDecimalAdapter. Only the declared Kotlin type
     * differs, which lets fromJson keep a null result instead of throwing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "autoCashOut")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "externalId")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WoulibPlaceABetRequest").append(')') }

    override fun fromJson(reader: JsonReader): WoulibPlaceABetRequest {
        var amount: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var externalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull, while an absent key fails later
                // with missingProperty. For example, {"amount":null} stops here, and
                // {"externalId":"x"} stops at the constructor. If a key is repeated, the last
                // value wins.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
                2 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId",
                        "externalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the next hasNext and
                    // selectName calls start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building the request waits until endObject so that any key order is accepted.
        return WoulibPlaceABetRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            autoCashOut = autoCashOut,
            externalId = externalId ?: throw Util.missingProperty("externalId", "externalId"
                , reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibPlaceABetRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("autoCashOut")
        // The autoCashOut name is written even when its value is null, and the delegate adapter
        // writes that null.
        nullableBigDecimalAdapter.toJson(writer, value.autoCashOut)
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }
}
