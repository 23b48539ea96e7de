/*
 * Converts SoccerSoloCheckoutDetailsResponse.Bet to and from JSON with Moshi, using child adapters
 * that are fetched once from the Moshi instance. fromJson reads the keys in any order, matching
 * them by index against a table of fifteen names, and keeps each value in a nullable local. It
 * then constructs Bet. Six keys are required: id, amount, cashOutStatus, odd, status and
 * oddDetails. The five cash-out, odd and prize decimals and the four transaction UUIDs may be
 * missing or null. toJson writes all fifteen keys in the same order as the options table.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse.Bet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class SoccerSoloCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerSoloCheckoutDetailsResponse.Bet>() {

    /**
     * Each name's index in this list is the branch number in fromJson's when, so any change to the
     * list must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
        "cashOutAmount", "cashedOutAmount", "cashOutMultiplier", "cashOutStatus",
        "odd", "updatedOdd", "prize", "status", "betTransactionUuid", "winTransactionUuid",
        "cashOutTransactionUuid", "refundTransactionUuid", "oddDetails")

    /**
     * The primitive long type is used here, so a null id cannot come back without the explicit
     * check in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    /**
     * This adapter is shared by the two non-null decimals, amount and odd.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
        emptySet(), "amount")

    /**
     * This one instance serves all five nullable decimals: cashOutAmount, cashedOutAmount,
     * cashOutMultiplier, updatedOdd and prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java,
        emptySet(), "cashOutAmount")

    private val soccerCashOutStatusAdapter: JsonAdapter<SoccerCashOutStatus> =
        moshi.adapter<SoccerCashOutStatus>(SoccerCashOutStatus::class.java, emptySet(), "cashOutStatus")

    private val soccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
        moshi.adapter<SoccerCheckoutBetStatus>(SoccerCheckoutBetStatus::class.java, emptySet(), "status")

    /**
     * This instance serves all four nullable transaction UUID strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "betTransactionUuid")

    private val oddDetailsAdapter: JsonAdapter<SoccerSoloCheckoutDetailsResponse.OddDetails> =
        moshi.adapter<SoccerSoloCheckoutDetailsResponse.OddDetails>(SoccerSoloCheckoutDetailsResponse.OddDetails::class.java, 
            emptySet(), "oddDetails")

    /**
     * The capacity matches the output exactly: 21 characters for the prefix, 37 for
     * "SoccerSoloCheckoutDetailsResponse.Bet" and 1 for the closing parenthesis, giving 59.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SoccerSoloCheckoutDetailsResponse.Bet").append(')') }

    /**
     * Locals start as null so that presence can be checked after the loop; if a key repeats, the
     * last value read replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): Bet {
        reader.beginObject()
        var id: Long? = null
        var amount: BigDecimal? = null
        var cashOutAmount: BigDecimal? = null
        var cashedOutAmount: BigDecimal? = null
        var cashOutMultiplier: BigDecimal? = null
        var cashOutStatus: SoccerCashOutStatus? = null
        var odd: BigDecimal? = null
        var updatedOdd: BigDecimal? = null
        var prize: BigDecimal? = null
        var status: SoccerCheckoutBetStatus? = null
        var betTransactionUuid: String? = null
        var winTransactionUuid: String? = null
        var cashOutTransactionUuid: String? = null
        var refundTransactionUuid: String? = null
        var oddDetails: SoccerSoloCheckoutDetailsResponse.OddDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys, an explicit JSON null throws immediately instead of being
                // stored and reported later as missing.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // The nullable decimal branches store null directly, so an absent key and an
                // explicit null both end up as a null property.
                2 -> cashOutAmount = nullableBigDecimalAdapter.fromJson(reader)
                3 -> cashedOutAmount = nullableBigDecimalAdapter.fromJson(reader)
                4 -> cashOutMultiplier = nullableBigDecimalAdapter.fromJson(reader)
                // cashOutStatus is required even though the cash-out amounts are optional, so
                // every bet must carry a status value.
                5 -> cashOutStatus = soccerCashOutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashOutStatus",
                        "cashOutStatus", reader)
                6 -> odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd", "odd", reader)
                7 -> updatedOdd = nullableBigDecimalAdapter.fromJson(reader)
                8 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                9 -> status = soccerCheckoutBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // The UUID fields accept null, so a bet without a matching transaction is still
                // read.
                10 -> betTransactionUuid = nullableStringAdapter.fromJson(reader)
                11 -> winTransactionUuid = nullableStringAdapter.fromJson(reader)
                12 -> cashOutTransactionUuid = nullableStringAdapter.fromJson(reader)
                13 -> refundTransactionUuid = nullableStringAdapter.fromJson(reader)
                // oddDetails is a required nested object, and a null here fails at once.
                14 -> oddDetails = oddDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddDetails",
                        "oddDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are skipped, so unrecognised server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction, so the reader ends up positioned after
        // this bet, for example at the next element when reading a list.
        reader.endObject()
        // Each required local that is still null was never present in the JSON, and
        // missingProperty names it; the nullable fields pass through unchanged.
        return Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            cashOutAmount = cashOutAmount,
            cashedOutAmount = cashedOutAmount,
            cashOutMultiplier = cashOutMultiplier,
            cashOutStatus = cashOutStatus ?: throw Util.missingProperty("cashOutStatus", "cashOutStatus", reader),
            odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
            updatedOdd = updatedOdd,
            prize = prize,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            betTransactionUuid = betTransactionUuid,
            winTransactionUuid = winTransactionUuid,
            cashOutTransactionUuid = cashOutTransactionUuid,
            refundTransactionUuid = refundTransactionUuid,
            oddDetails = oddDetails ?: throw Util.missingProperty("oddDetails", "oddDetails", reader)
        )
    }

    /**
     * A null value_ is rejected up front; callers that need to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("cashOutAmount")
        // Null decimals are handed to the child adapter, and the JsonWriter settings decide
        // whether the key is emitted.
        nullableBigDecimalAdapter.toJson(writer, value_.cashOutAmount)
        writer.name("cashedOutAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.cashedOutAmount)
        writer.name("cashOutMultiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.cashOutMultiplier)
        writer.name("cashOutStatus")
        soccerCashOutStatusAdapter.toJson(writer, value_.cashOutStatus)
        writer.name("odd")
        bigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("updatedOdd")
        nullableBigDecimalAdapter.toJson(writer, value_.updatedOdd)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("status")
        soccerCheckoutBetStatusAdapter.toJson(writer, value_.status)
        writer.name("betTransactionUuid")
        nullableStringAdapter.toJson(writer, value_.betTransactionUuid)
        writer.name("winTransactionUuid")
        nullableStringAdapter.toJson(writer, value_.winTransactionUuid)
        writer.name("cashOutTransactionUuid")
        nullableStringAdapter.toJson(writer, value_.cashOutTransactionUuid)
        writer.name("refundTransactionUuid")
        nullableStringAdapter.toJson(writer, value_.refundTransactionUuid)
        writer.name("oddDetails")
        oddDetailsAdapter.toJson(writer, value_.oddDetails)
        // The keys are written in the same order as the options table, so output read back through
        // fromJson maps one-to-one onto the branches.
        writer.endObject()
    }
}
