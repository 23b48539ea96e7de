/*
 * Reads and writes BingoCheckoutDetailsResponse as a JSON object with Moshi, using one delegate
 * adapter per property type, taken from the Moshi instance at construction. fromJson accepts keys
 * in any order and matches each one to a slot by its position in options. If a key repeats, the
 * last value wins, and every required property is checked before the response is built. toJson
 * writes the eight properties back under the same JSON names in a fixed order. Only prize and
 * winningNumbers may be null or absent.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

/**
 * Delegates are looked up once here, so the Moshi instance must be able to supply adapters for
 * BigDecimal, Date, Bet and BingoBetStatus or construction fails.
 */
class BingoCheckoutDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BingoCheckoutDetailsResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "amount", "prize", "created", "bets", "currency", "status", "winningNumbers")

    /**
     * The last argument is the property name Moshi puts in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "amount")

    /**
     * This is the same lookup as bigDecimalAdapter; the difference is only that fromJson accepts
     * null from it for prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "prize")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

    private val listOfBetAdapter: JsonAdapter<List<BingoCheckoutDetailsResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BingoCheckoutDetailsResponse.Bet::class.java),
                    emptySet(), "bets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    private val bingoBetStatusAdapter: JsonAdapter<BingoBetStatus> = moshi.adapter(BingoBetStatus::class.java,
            emptySet(), "status")

    /**
     * Int::class.javaObjectType gives the boxed Integer, since a list's element type must be a
     * reference type.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "winningNumbers")

    override fun toString(): String {
        return StringBuilder(50)
                .append("GeneratedJsonAdapter(BingoCheckoutDetailsResponse)")
                .toString()
    }

    /**
     * Expects the reader at the start of an object and leaves it after the object's closing brace.
     */
    override fun fromJson(reader: JsonReader): BingoCheckoutDetailsResponse {
        reader.beginObject()
        // Every slot starts null, so after the loop a required property that never appeared can be
        // detected.
        var id: Long? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var created: Date? = null
        var bets: List<BingoCheckoutDetailsResponse.Bet>? = null
        var currency: String? = null
        var status: BingoBetStatus? = null
        var winningNumbers: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // while a key that never appears fails after the loop with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                4 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                6 -> status = bingoBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                7 -> winningNumbers = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so the name and its whole value,
                    // nested or not, are skipped and the loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // prize and winningNumbers pass through as null whether the key was absent or held null.
        return BingoCheckoutDetailsResponse(
                id ?: throw Util.missingProperty("id", "id", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize,
                created ?: throw Util.missingProperty("created", "created", reader),
                bets ?: throw Util.missingProperty("bets", "bets", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                winningNumbers
        )
    }

    /**
     * Requires a non-null value; callers that need null handling wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BingoCheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when prize or winningNumbers is null, leaving what a
        // null becomes to the delegate and writer.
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
        bingoBetStatusAdapter.toJson(writer, value_.status)
        writer.name("winningNumbers")
        nullableListOfIntAdapter.toJson(writer, value_.winningNumbers)
        writer.endObject()
    }
}
