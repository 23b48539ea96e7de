/*
 * Converts WoulibBetResponse to and from JSON objects with Moshi. fromJson matches each key
 * against the options table, hands the value to the adapter for that field's type and collects
 * results in local variables before building the object at the end. Required fields (id, userId,
 * amount) fail fast on an explicit null and fail after the object is read if absent. toJson writes
 * all eight fields in the same fixed order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WoulibBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WoulibBetResponse>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches in fromJson; for example "amount" is at index 3 and lands in branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId",
            "gameId", "amount", "multiplier", "autoCashOut", "currency", "externalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "userId")

    /**
     * Shared by the three optional string fields: gameId, currency and externalId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gameId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * Shared by both optional decimal fields, multiplier and autoCashOut.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WoulibBetResponse").append(')')
    }

    /**
     * Unknown keys are skipped, and a key that appears twice keeps its last value. Optional fields
     * left absent stay null in the result.
     */
    override fun fromJson(reader: JsonReader): WoulibBetResponse {
        var id: String? = null
        var userId: Long? = null
        var gameId: String? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var currency: String? = null
        var externalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here at once, while a key that
                // never appears is caught only by missingProperty after the whole object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> userId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> gameId = nullableStringAdapter.fromJson(reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                4 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                5 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
                6 -> currency = nullableStringAdapter.fromJson(reader)
                7 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction so the reader is positioned after it for
        // any enclosing parser.
        reader.endObject()
        return WoulibBetResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                gameId = gameId,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                multiplier = multiplier,
                autoCashOut = autoCashOut,
                currency = currency,
                externalId = externalId
        )
    }

    /**
     * Null fields are passed to the nullable adapters rather than skipped here, so whether the
     * keys for null values appear in the output is left to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: WoulibBetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("gameId")
        nullableStringAdapter.toJson(writer, value_.gameId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("autoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value_.autoCashOut)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}
