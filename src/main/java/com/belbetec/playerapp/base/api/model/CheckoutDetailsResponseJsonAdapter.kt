/*
 * Converts CheckoutDetailsResponse to and from JSON with Moshi. Each field is delegated to a
 * nested adapter built once in the constructor. fromJson matches each key against the options
 * table, reads it with that adapter, and builds the object once the whole JSON object has been
 * read. toJson writes all twelve properties in a fixed order through the same adapters. The
 * positions in the options table must match the indexes in fromJson's `when` branches.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.DrawDateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

/**
 * The Moshi instance is used only during construction, to look up the nested adapters held in the
 * fields below.
 */
class CheckoutDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDetailsResponse>() {
    /**
     * The capacity of 45 is exactly the result's length: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CheckoutDetailsResponse").append(')') 
    }

    /**
     * selectName returns a key's position in this list, so "betCount" yields 0 and "lottery"
     * yields 11; reordering the list requires renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betCount", "betTransactionId",
        "bets", "checkoutId", "created", "drawDate", "belbetecDrawId", "prize", "userId", "wager",
        "winTransactionId", "lottery")

    /**
     * The last argument only names the property for error messages; the adapter is shared with no
     * other field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "betCount")

    /**
     * One Long adapter serves betTransactionId, checkoutId, belbetecDrawId and userId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "betTransactionId")

    /**
     * Builds the parameterized type List<BetResponse> so Moshi can pick a collection adapter that
     * delegates each element to BetResponse's adapter.
     */
    private val listOfBetResponseAdapter: JsonAdapter<List<BetResponse>> =
        moshi.adapter<List<BetResponse>>(Types.newParameterizedType(List::class.java,
        BetResponse::class.java), emptySet(), "bets")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
        "created")

    /**
     * Kept separate from the non-null adapters because drawDate, wager, winTransactionId and
     * lottery accept a JSON null without error.
     */
    private val nullableDrawDateTimeResponseAdapter: JsonAdapter<DrawDateTimeResponse?> =
        moshi.adapter<DrawDateTimeResponse?>(DrawDateTimeResponse::class.java, emptySet(),
        "drawDate")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "prize")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "wager")

    /**
     * The boxed Long type is requested here so that the adapter can yield null, unlike the shared
     * longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "winTransactionId")

    private val nullableHistoryLotteryResponseAdapter: JsonAdapter<HistoryLotteryResponse?> =
        moshi.adapter<HistoryLotteryResponse?>(HistoryLotteryResponse::class.java, emptySet(),
        "lottery")

    /**
     * Reads one JSON object. A required key given an explicit null fails at once with
     * unexpectedNull. A required key that never appears fails after endObject with
     * missingProperty. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): CheckoutDetailsResponse {
        // Every property starts as null, so after the loop null means "never seen" for required
        // fields and simply stays null for optional ones.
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
            // For example, the key "prize" selects index 7, which is read with bigDecimalAdapter.
            when (reader.selectName(options)) {
                0 -> betCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betCount",
                        "betCount", reader)
                1 -> betTransactionId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("betTransactionId", "betTransactionId", reader)
                2 -> bets = listOfBetResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bets", "bets", reader)
                3 -> checkoutId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checkoutId", "checkoutId", reader)
                4 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                // An absent or null drawDate is accepted here, and the value stays null.
                5 -> drawDate = nullableDrawDateTimeResponseAdapter.fromJson(reader)
                6 -> belbetecDrawId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("belbetecDrawId", "belbetecDrawId", reader)
                7 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                        "prize", reader)
                8 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                9 -> wager = nullableBigDecimalAdapter.fromJson(reader)
                10 -> winTransactionId = nullableLongAdapter.fromJson(reader)
                11 -> lottery = nullableHistoryLotteryResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed; otherwise the next hasNext or selectName
                    // call would be positioned on it rather than on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so those checks only see which keys the
        // complete object contained.
        reader.endObject()
        return CheckoutDetailsResponse(
                betCount = betCount ?: throw Util.missingProperty("betCount", "betCount", reader),
                betTransactionId = betTransactionId ?: throw Util.missingProperty("betTransactionId",
                        "betTransactionId", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId",
                        reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                drawDate = drawDate,
                belbetecDrawId = belbetecDrawId ?: throw Util.missingProperty("belbetecDrawId",
                        "belbetecDrawId", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                wager = wager,
                winTransactionId = winTransactionId,
                lottery = lottery
            )
    }

    /**
     * The nested adapters write the properties in the same order as the options table. Nullable
     * properties are passed to adapters that accept null.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsResponse?) {
        // This adapter does not accept a null root value; nullSafe() produces a wrapper adapter
        // that does.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betCount")
        intAdapter.toJson(writer, value_.betCount)
        writer.name("betTransactionId")
        longAdapter.toJson(writer, value_.betTransactionId)
        writer.name("bets")
        listOfBetResponseAdapter.toJson(writer, value_.bets)
        writer.name("checkoutId")
        longAdapter.toJson(writer, value_.checkoutId)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("drawDate")
        nullableDrawDateTimeResponseAdapter.toJson(writer, value_.drawDate)
        writer.name("belbetecDrawId")
        longAdapter.toJson(writer, value_.belbetecDrawId)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("wager")
        nullableBigDecimalAdapter.toJson(writer, value_.wager)
        writer.name("winTransactionId")
        nullableLongAdapter.toJson(writer, value_.winTransactionId)
        writer.name("lottery")
        nullableHistoryLotteryResponseAdapter.toJson(writer, value_.lottery)
        writer.endObject()
    }
}
