/*
 * Converts DominoesCheckoutDetailsResponse to and from JSON through Moshi, handing each field to a
 * sub-adapter that is fetched from the Moshi instance when this adapter is built. fromJson walks
 * the object's keys, matches each one by its index in options, and keeps the decoded value in a
 * local. Once the object has closed, it checks that every required field arrived and then calls
 * the constructor. toJson writes the same seven keys in a fixed order. The bets list goes through
 * a List adapter that Moshi resolves for the Bet element type.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.math.BigDecimal
import java.util.Date

class DominoesCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesCheckoutDetailsResponse>() {
    /**
     * Throws if any non-null field is missing or set to JSON null. Only prize may be null or
     * absent, and it then stays null. Keys that options does not list are ignored.
     */
    override fun fromJson(reader: JsonReader): DominoesCheckoutDetailsResponse {
        reader.beginObject()

        var id: Int? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var created: Date? = null
        var bets: List<DominoesCheckoutDetailsResponse.Bet>? = null
        var currency: String? = null
        var status: DominoesBetStatus? = null

        // If a key appears twice, its later value overwrites the earlier one, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name that is not
            // listed. For example, "currency" gives 5 and takes that branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skips are needed to step over the whole unknown pair. Without
                    // skipValue, the next pass of the loop would try to read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // This catches a key that is present but set to null. A key that is missing
                    // altogether is caught later by missingProperty, after endObject.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                // There is no null check here because prize is nullable, so a JSON null is kept as
                // null.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> {
                    created = dateAdapter.fromJson(reader)
                    if (created == null) throw Util.unexpectedNull("created", "created", reader)
                }
                4 -> {
                    bets = listOfBetAdapter.fromJson(reader)
                    if (bets == null) throw Util.unexpectedNull("bets", "bets", reader)
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) throw Util.unexpectedNull("currency", "currency", reader)
                }
                6 -> {
                    status = dominoesBetStatusAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }

        reader.endObject()

        // These checks run only after the whole object has been consumed. prize is deliberately
        // left out of them.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        if (created == null) throw Util.missingProperty("created", "created", reader)
        if (bets == null) throw Util.missingProperty("bets", "bets", reader)
        if (currency == null) throw Util.missingProperty("currency", "currency", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)

        // The arguments are positional, so their order must match the constructor's parameters.
        // The checks above smart-cast each required local to non-null.
        return DominoesCheckoutDetailsResponse(
            id,
            amount,
            prize,
            created,
            bets,
            currency,
            status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DominoesCheckoutDetailsResponse?,
    ) {
        // This adapter refuses null. A caller that needs to write a null value has to wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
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
        dominoesBetStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The order of these names sets the indices used by the when in fromJson. Reordering them
     * without changing the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "amount",
            "prize",
            "created",
            "bets",
            "currency",
            "status",
        )

    /**
     * The third argument is the property name that Moshi uses in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * This is the same BigDecimal type as bigDecimalAdapter but typed as nullable, and it is used
     * only for prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")

    /**
     * A parameterized List<Bet> type is needed here because a plain List class would lose the
     * element type.
     */
    private val listOfBetAdapter: JsonAdapter<List<DominoesCheckoutDetailsResponse.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DominoesCheckoutDetailsResponse.Bet::class.java,
            ),
            emptySet(),
            "bets",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val dominoesBetStatusAdapter: JsonAdapter<DominoesBetStatus> =
        moshi.adapter(DominoesBetStatus::class.java, emptySet(), "status")

    /**
     * The 53 only presizes the StringBuilder and has no effect on the resulting text.
     */
    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(")
            append("DominoesCheckoutDetailsResponse")
            append(')')
        }
}
