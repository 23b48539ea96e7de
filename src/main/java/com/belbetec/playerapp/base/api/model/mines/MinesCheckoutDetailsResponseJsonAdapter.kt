/*
 * Reads and writes MinesCheckoutDetailsResponse objects for Moshi, passing each property's value
 * to a per-type adapter fetched from the Moshi instance when this adapter is built. fromJson walks
 * the object's keys in any order into nullable locals, then constructs the response after
 * endObject. The six non-nullable properties throw on an explicit null or when absent, while
 * prize, user and refundAmount fall back to null. toJson writes all nine keys in the fixed options
 * order. The nested list of Bet is handled by whatever adapter Moshi returns for List<Bet>.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class MinesCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesCheckoutDetailsResponse>() {
    /**
     * A key's position in this list is the selectName result matched in fromJson, from "id" as 0
     * through "refundAmount" as 8, so the list and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "prize",
        "created", "bets", "currency", "status", "user", "refundAmount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            setOf(), "amount")

    /**
     * Same BigDecimal type as bigDecimalAdapter, declared nullable so that prize and refundAmount
     * can be assigned without a null check.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, setOf(), "prize")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(), "created")

    private val listOfBetAdapter: JsonAdapter<List<MinesCheckoutDetailsResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MinesCheckoutDetailsResponse.Bet::class.java), setOf(), "bets")

    /**
     * One instance serves both currency and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "currency")

    private val nullableMinesPlayerShortAdapter: JsonAdapter<MinesPlayerShort?> =
            moshi.adapter(MinesPlayerShort::class.java, setOf(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(MinesCheckoutDetailsResponse)"

    override fun fromJson(reader: JsonReader): MinesCheckoutDetailsResponse {
        var id: Long? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var created: Date? = null
        var bets: List<MinesCheckoutDetailsResponse.Bet>? = null
        var currency: String? = null
        var status: String? = null
        var user: MinesPlayerShort? = null
        var refundAmount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required properties, a JSON null throws here at once rather than waiting for
                // the missing-property check after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                // Nullable properties store whatever the adapter returns, so a JSON null and an
                // absent key both end up as null.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> created = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created", "created", reader)
                4 -> bets = listOfBetAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bets", "bets", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
                6 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                7 -> user = nullableMinesPlayerShortAdapter.fromJson(reader)
                8 -> refundAmount = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName does not consume an unmatched name;
                    // the unknown value is then skipped whole, even if it is a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with every key but "bets" passes the loop and throws here on bets,
        // while input missing only "user" builds a response with user null.
        return MinesCheckoutDetailsResponse(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    prize = prize,
                    created = created ?: throw Util.missingProperty("created", "created", reader),
                    bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                    currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    user = user,
                    refundAmount = refundAmount
            )
    }

    /**
     * A null response throws rather than writing JSON null; the nullable properties are handed to
     * their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: MinesCheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("user")
        nullableMinesPlayerShortAdapter.toJson(writer, value_.user)
        writer.name("refundAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.refundAmount)
        writer.endObject()
    }
}
