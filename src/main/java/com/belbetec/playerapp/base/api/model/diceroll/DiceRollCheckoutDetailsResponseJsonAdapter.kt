/*
 * Converts DiceRollCheckoutDetailsResponse to and from JSON with Moshi, delegating each property
 * to an adapter fetched once in the constructor. Reading walks the object's keys and matches each
 * one against a fixed name table. It stores each value in a local and builds the response only
 * after the object closes, so key order in the input does not matter. Writing emits all eleven
 * properties in one fixed order. A non-null property fails on an explicit JSON null during the
 * loop, and fails again if its key never appeared.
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

@Suppress("unused", "DEPRECATION")
class DiceRollCheckoutDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DiceRollCheckoutDetailsResponse>() {

    /**
     * Order matters here. selectName returns the index of the matched name, and the when branches
     * in fromJson depend on that index, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "userId", "user",
            "status", "amount", "prize", "currency", "bets", "created", "updated")

    /**
     * The type, status and currency properties all share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val nullableUserAdapter: JsonAdapter<DiceRollCheckoutDetailsResponse.User?> =
            moshi.adapter(DiceRollCheckoutDetailsResponse.User::class.java, emptySet(), "user")

    /**
     * Moshi has no built-in adapter for BigDecimal or Date. The Moshi passed in must have both
     * registered, or these lookups throw while this adapter is being built.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * List<Bet> is requested as a parameterized type. Moshi then builds a list adapter that
     * decodes each element with the Bet adapter.
     */
    private val listOfBetAdapter: JsonAdapter<List<DiceRollCheckoutDetailsResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DiceRollCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "updated")

    @Suppress("NullableProblems")
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DiceRollCheckoutDetailsResponse").append(')')
    }

    /**
     * Every local starts as null. After the loop, that lets the method tell which required keys
     * never appeared.
     */
    override fun fromJson(reader: JsonReader): DiceRollCheckoutDetailsResponse {
        var type: String? = null
        var id: Int? = null
        var userId: Int? = null
        var user: DiceRollCheckoutDetailsResponse.User? = null
        var status: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var bets: List<DiceRollCheckoutDetailsResponse.Bet>? = null
        var created: Date? = null
        var updated: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"id":7,"extra":1}, "id" maps to index 1 and sets id, while
            // "extra" maps to -1 and is skipped. If a key repeats, its later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)

                1 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                2 ->
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)

                // user, prize and updated accept null without any check. A JSON null and a missing
                // key therefore both leave them null.
                3 -> user = nullableUserAdapter.fromJson(reader)
                4 ->
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)

                5 ->
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount", "amount", reader)

                6 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                7 ->
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currency", "currency", reader)

                8 ->
                    bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                            "bets", reader)

                9 ->
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)

                10 -> updated = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only here, after the whole object has been read. For
        // example, an object without "amount" parses fully and then throws a missing-property
        // error that names amount.
        return DiceRollCheckoutDetailsResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                user = user,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                updated = updated
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollCheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the name table, with each name immediately
        // followed by its value.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        // user, prize and updated go through nullable adapters, so a null value is written as a
        // JSON null. Whether that key then appears depends on the writer's serializeNulls setting.
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("updated")
        nullableDateAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }
}
