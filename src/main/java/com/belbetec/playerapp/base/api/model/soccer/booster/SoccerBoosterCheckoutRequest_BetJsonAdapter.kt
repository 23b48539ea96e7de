/*
 * Converts a single Bet to and from a flat JSON object of seven keys. Keys may arrive in any order
 * and are read into nullable locals. Only after the closing brace does construction check that
 * each one arrived. The two Long fields share one adapter, as do the two String fields and the two
 * BigDecimal fields, and all adapters come from the Moshi instance at construction. The Kotlin
 * property valueOfOdd is read from and written to the JSON key "v".
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import kotlin.collections.emptySet

class SoccerBoosterCheckoutRequest_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutRequest.Bet>() {
    /**
     * selectName returns a position in this list, so index 3 means "v". The when branches below
     * must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "eventId", "oddId", "uuid", "v",
            "drawId", "lotteryNumber", "amount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    /**
     * This adapter is shared by oddId and drawId, despite the single name passed here.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "oddId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * This adapter is shared by valueOfOdd and amount.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "valueOfOdd")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutRequest.Bet").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): SoccerBoosterCheckoutRequest.Bet {
        // Each field starts null to mark it unseen. A JSON null is rejected at once through
        // unexpectedNull, so a null left here can only mean the key was absent.
        var eventId: Int? = null
        var oddId: Long? = null
        var uuid: String? = null
        var valueOfOdd: BigDecimal? = null
        var drawId: Long? = null
        var lotteryNumber: String? = null
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                1 -> oddId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddId",
                        "oddId", reader)
                2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                // Errors name both the Kotlin property and the JSON key, here valueOfOdd and v, so
                // a failure on "v" can be traced to its field.
                3 -> valueOfOdd = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("valueOfOdd", "v", reader)
                4 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId",
                        "drawId", reader)
                5 -> lotteryNumber = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lotteryNumber", "lotteryNumber", reader)
                6 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values, and parsing
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written. When several keys are missing, the error
        // therefore reports the first one in this order, starting with eventId.
        return SoccerBoosterCheckoutRequest.Bet(
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                oddId = oddId ?: throw Util.missingProperty("oddId", "oddId", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                valueOfOdd = valueOfOdd ?: throw Util.missingProperty("valueOfOdd", "v", reader),
                drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
                lotteryNumber = lotteryNumber ?: throw Util.missingProperty("lotteryNumber",
                        "lotteryNumber", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SoccerBoosterCheckoutRequest.Bet?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written in declaration order, and none can be null because the constructor
        // requires all of them. For example, a bet with eventId 5 starts {"eventId":5,"oddId":...
        writer.beginObject()
        writer.name("eventId")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("oddId")
        longAdapter.toJson(writer, value_.oddId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // This must match the "v" key read in fromJson, or a written Bet would not read back.
        writer.name("v")
        bigDecimalAdapter.toJson(writer, value_.valueOfOdd)
        writer.name("drawId")
        longAdapter.toJson(writer, value_.drawId)
        writer.name("lotteryNumber")
        stringAdapter.toJson(writer, value_.lotteryNumber)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
