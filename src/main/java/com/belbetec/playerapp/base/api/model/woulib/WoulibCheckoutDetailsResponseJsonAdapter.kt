/*
 * Converts a checkout-details JSON object to and from WoulibCheckoutDetailsResponse using Moshi.
 * The constructor asks the supplied Moshi for one delegate adapter per value type. fromJson and
 * toJson both pass each field value through those delegates, so nested bets go through whatever
 * adapter Moshi holds for WoulibCheckoutDetailsResponse.Bet. Reading collects values into local
 * variables and builds the response only after the whole object is consumed. id, amount, created,
 * bets and currency must be present and non-null; prize and status may be missing or null.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

@Suppress("unused", "UNCHECKED_CAST")
class WoulibCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibCheckoutDetailsResponse>() {
    /**
     * Key table for selectName: the position of each name here is the branch number used in
     * fromJson, so reordering these strings means renumbering the when branches.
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
     * javaPrimitiveType asks for the primitive long adapter, which never produces null itself. A
     * JSON null for id is therefore rejected by the unexpectedNull check in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * The last argument is the property name that Moshi uses only when reporting errors from this
     * lookup.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "amount",
        )

    /**
     * This is the same BigDecimal lookup as the adapter above, typed as nullable so that a JSON
     * null prize is kept as null instead of failing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "prize",
        )

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "created",
        )

    /**
     * Types.newParameterizedType builds the List<Bet> type at runtime so that Moshi can resolve an
     * element adapter for each bet.
     */
    private val listOfBetAdapter: JsonAdapter<List<WoulibCheckoutDetailsResponse.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WoulibCheckoutDetailsResponse.Bet::class.java,
            ),
            emptySet(),
            "bets",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WoulibCheckoutDetailsResponse)"

    /**
     * Each key is matched by its index in options. Example: {"id":5,"x":true} sets id from branch
     * 0, and "x" returns -1 and is skipped. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): WoulibCheckoutDetailsResponse {
        reader.beginObject()
        var id: Long? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var created: Date? = null
        var bets: List<WoulibCheckoutDetailsResponse.Bet>? = null
        var currency: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key fails at once with unexpectedNull. An absent key
                // instead fails after endObject with missingProperty.
                0 ->
                    id =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 ->
                    amount =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader,
                        )
                // If prize is absent or explicitly null, the result is null either way, and the
                // caller cannot tell the two cases apart.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 ->
                    created =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "created",
                            "created",
                            reader,
                        )
                4 ->
                    bets =
                        listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bets",
                            "bets",
                            reader,
                        )
                5 ->
                    currency =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currency",
                            "currency",
                            reader,
                        )
                6 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object or
                    // array, must be consumed before hasNext can look at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibCheckoutDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
            created = created ?: throw Util.missingProperty("created", "created", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            status = status,
        )
    }

    /**
     * Writes all seven keys in a fixed order that matches the options table. Whether a null prize
     * or status still emits its key depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WoulibCheckoutDetailsResponse?,
    ) {
        // This adapter does not accept a null root value; only the nullSafe() wrapper handles
        // writing a null root.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("amount")
        bigDecimalAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(
            writer,
            value_.prize,
        )
        writer.name("created")
        dateAdapter.toJson(
            writer,
            value_.created,
        )
        writer.name("bets")
        listOfBetAdapter.toJson(
            writer,
            value_.bets,
        )
        writer.name("currency")
        stringAdapter.toJson(
            writer,
            value_.currency,
        )
        writer.name("status")
        nullableStringAdapter.toJson(
            writer,
            value_.status,
        )
        writer.endObject()
    }
}
