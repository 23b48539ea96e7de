/*
 * Converts DiceRollPastCheckoutResponse to and from JSON through Moshi. The constructor takes one
 * delegate adapter per field type from the given Moshi instance, so parsing of Date, BigDecimal
 * and Bet depends on the adapters registered there. fromJson reads keys in any order into nullable
 * locals and only then builds the object. It throws when a required key is explicitly null or
 * never appears. toJson writes every key in one fixed order, prize and updated included.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class DiceRollPastCheckoutResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DiceRollPastCheckoutResponse>() {
    /**
     * Key order here sets the indices that fromJson's when branches match, 0 for id through 8 for
     * bets, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "status",
            "amount", "prize", "currency", "created", "updated", "bets")
    /**
     * The last argument only names the property for error reporting, and this single Int adapter
     * serves both id and userId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by status and currency, both non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * Same lookup as bigDecimalAdapter but typed as nullable, so a JSON null for prize is kept
     * instead of rejected.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "updated")
    /**
     * newParameterizedType builds the List<Bet> type, so Moshi resolves a collection adapter that
     * hands each element to the adapter for Bet.
     */
    private val listOfBetAdapter: JsonAdapter<List<DiceRollPastCheckoutResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DiceRollPastCheckoutResponse.Bet::class.java), emptySet(), "bets")

    override fun toString(): String = "GeneratedJsonAdapter(DiceRollPastCheckoutResponse)"
    override fun fromJson(reader: JsonReader): DiceRollPastCheckoutResponse {
        // Every local starts null, so after the loop a null means the key never appeared. Required
        // keys that were present but null have already thrown inside the loop.
        var id: Int? = null
        var userId: Int? = null
        var status: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var created: Date? = null
        var updated: Date? = null
        var bets: List<DiceRollPastCheckoutResponse.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there. A
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                // A JSON null leaves prize null, the same result as when the key is absent.
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                5 -> currency =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                                "currency", reader)
                6 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                7 -> updated = nullableDateAdapter.fromJson(reader)
                8 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                        "bets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here, after the whole object has been consumed. Arguments
        // are checked left to right, so {"id":1} alone fails on userId first.
        return DiceRollPastCheckoutResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                status = status ?: throw Util.missingProperty("status", "status",
                        reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount",
                        reader),
                prize = prize,
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader),
                created = created ?: throw Util.missingProperty("created", "created",
                        reader),
                updated = updated,
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    /**
     * The nine keys go out in declaration order, and a null value_ is refused rather than written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DiceRollPastCheckoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        // Whether a null prize or updated appears as null or is dropped depends on the delegate
        // adapter and the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("updated")
        nullableDateAdapter.toJson(writer, value_.updated)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
