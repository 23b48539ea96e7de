/*
 * Converts CheckoutDetailsResponse to and from JSON with Moshi's streaming reader and writer. Each
 * field is handled by a sub adapter obtained once from the Moshi instance at construction.
 * fromJson matches names against a fixed option table, collects values in local variables, and
 * builds the object only after the whole JSON object is read. Eight properties are required and
 * raise an error when null or absent, while drawDate, wager, winTransactionId and lottery may be
 * missing or null. toJson writes all twelve names in the same order as the option table.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class CheckoutDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDetailsResponse>() {

    /**
     * The position of each name here is the index selectName returns, so it must stay aligned with
     * the branches in fromJson; for example "userId" is at index 8 and is read by longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betCount",
            "betTransactionId",
            "bets",
            "checkoutId",
            "created",
            "drawDate",
            "belbetecDrawId",
            "prize",
            "userId",
            "wager",
            "winTransactionId",
            "lottery")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "betCount")

    /**
     * Shared by betTransactionId, checkoutId, belbetecDrawId and userId for both reading and
     * writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
            "betTransactionId")

    private val betsAdapter: JsonAdapter<List<BetResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, BetResponse::class.java), setOf(), "bets")

    private val createdAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(),
            "created")

    private val drawDateAdapter: JsonAdapter<DrawDateTimeResponse> =
            moshi.adapter(DrawDateTimeResponse::class.java, setOf(), "drawDate")

    private val prizeAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            setOf(), "prize")

    private val wagerAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            setOf(), "wager")

    /**
     * Resolved against the boxed Long class rather than the primitive class longAdapter uses, in
     * line with winTransactionId being optional.
     */
    private val winTransactionIdAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaObjectType, setOf(), "winTransactionId")

    private val lotteryAdapter: JsonAdapter<HistoryLotteryResponse> =
            moshi.adapter(HistoryLotteryResponse::class.java, setOf(), "lottery")

    override fun toString(): String {
        // The capacity 45 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 23 for the type name and 1 for the closing parenthesis.
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(").append("CheckoutDetailsResponse").append(')')
        }.toString()
    }

    /**
     * Each local starts as null, so after the loop a null means the name never appeared; a
     * repeated name simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CheckoutDetailsResponse {
        var betCount: Int? = null
        var betTransactionId: Long? = null
        var bets: List<BetResponse>? = null
        var checkoutId: Long? = null
        var created: Date? = null
        var drawDate: DrawDateTimeResponse? = null
        var belbetecDrawId: Long? = null
        var prize: BigDecimal? = null
        var userId: Long? = null
        var wager: BigDecimal? = null
        var winTransactionId: Long? = null
        var lottery: HistoryLotteryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming a name it does not recognise, which is why
            // the unknown branch must skip the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here at once, with the
                    // field name and reader path, instead of waiting for the missing check after
                    // the loop.
                    betCount = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("betCount", "betCount", reader)
                }
                1 -> {
                    betTransactionId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("betTransactionId", "betTransactionId", reader)
                }
                2 -> {
                    bets = betsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bets", "bets", reader)
                }
                3 -> {
                    checkoutId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("checkoutId", "checkoutId", reader)
                }
                4 -> {
                    created = createdAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("created", "created", reader)
                }
                // Optional fields keep whatever the sub adapter returns, so a JSON null and an
                // absent name both leave null.
                5 -> drawDate = drawDateAdapter.fromJson(reader)
                6 -> {
                    belbetecDrawId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("belbetecDrawId", "belbetecDrawId", reader)
                }
                7 -> {
                    prize = prizeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("prize", "prize", reader)
                }
                8 -> {
                    userId = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userId", "userId", reader)
                }
                9 -> wager = wagerAdapter.fromJson(reader)
                10 -> winTransactionId = winTransactionIdAdapter.fromJson(reader)
                11 -> lottery = lotteryAdapter.fromJson(reader)
            }
        }
        // The missing-property checks below run only after the object has been fully consumed.
        reader.endObject()
        // Required arguments are checked in parameter order, so when several are absent the error
        // names the first one, for example betCount before userId.
        return CheckoutDetailsResponse(betCount = betCount ?: throw
        Util.missingProperty("betCount", "betCount", reader),
                betTransactionId = betTransactionId ?: throw
                Util.missingProperty("betTransactionId", "betTransactionId", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                checkoutId = checkoutId ?: throw
                Util.missingProperty("checkoutId", "checkoutId", reader),
                created = created ?: throw Util.missingProperty("created", "created",
                        reader),
                drawDate = drawDate,
                belbetecDrawId = belbetecDrawId ?: throw
                Util.missingProperty("belbetecDrawId", "belbetecDrawId", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                wager = wager,
                winTransactionId = winTransactionId,
                lottery = lottery)
    }

    /**
     * A null value is rejected rather than written, so callers that may pass null need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betCount")
        intAdapter.toJson(writer, value.betCount)
        writer.name("betTransactionId")
        longAdapter.toJson(writer, value.betTransactionId)
        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)
        writer.name("checkoutId")
        longAdapter.toJson(writer, value.checkoutId)
        writer.name("created")
        createdAdapter.toJson(writer, value.created)
        // drawDate is written even when null; the null goes to drawDateAdapter as is, and the same
        // holds for wager, winTransactionId and lottery below.
        writer.name("drawDate")
        drawDateAdapter.toJson(writer, value.drawDate)
        writer.name("belbetecDrawId")
        longAdapter.toJson(writer, value.belbetecDrawId)
        writer.name("prize")
        prizeAdapter.toJson(writer, value.prize)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("wager")
        wagerAdapter.toJson(writer, value.wager)
        writer.name("winTransactionId")
        winTransactionIdAdapter.toJson(writer, value.winTransactionId)
        writer.name("lottery")
        lotteryAdapter.toJson(writer, value.lottery)
        writer.endObject()
    }
}
