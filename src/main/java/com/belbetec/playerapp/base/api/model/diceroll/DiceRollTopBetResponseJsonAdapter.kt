/*
 * Turns a JSON object into a DiceRollTopBetResponse with Moshi and writes one back out. Nested
 * values (player, details, created) are handled by adapters taken from the Moshi instance given to
 * the constructor. fromJson reads the keys in any order into nullable locals. It checks for
 * missing required values only after the whole object has been read. toJson always writes the
 * eight keys in one fixed order, so the output order does not depend on the order of the input.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DiceRollTopBetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollTopBetResponse>() {

    /**
     * selectName returns the position of a matched key in this list (checkoutId is 0, created is
     * 7), or -1 for an unknown key, so the when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutId", "player", "amount", "prize", "multiplier", "currency", "details", "created")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null; checkoutId is
     * the only field read through it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "checkoutId")
    private val playerAdapter: JsonAdapter<DiceRollTopBetResponse.Player> =
        moshi.adapter(DiceRollTopBetResponse.Player::class.java, emptySet(), "player")
    /**
     * A single primitive int adapter is shared by amount, prize and multiplier; it rejects a
     * fractional number such as 2.5 as well as a non-numeric value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val detailsAdapter: JsonAdapter<DiceRollTopBetResponse.Details> =
        moshi.adapter(DiceRollTopBetResponse.Details::class.java, emptySet(), "details")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or constructing this adapter fails.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

    /**
     * The capacity 44 is exactly the 21 characters of "GeneratedJsonAdapter(", plus the 22 of the
     * type name, plus the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("DiceRollTopBetResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollTopBetResponse {
        // A null here means the key has not been seen yet. If a key appears twice, the later value
        // overwrites the earlier one.
        var checkoutId: Int? = null
        var player: DiceRollTopBetResponse.Player? = null
        var amount: Int? = null
        var prize: Int? = null
        var multiplier: Int? = null
        var currency: String? = null
        var details: DiceRollTopBetResponse.Details? = null
        var created: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is kept as null, and a missing key also leaves null, so the
                    // two cases can't be told apart afterwards.
                    checkoutId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    player = playerAdapter.fromJson(reader)
                    if (player == null) {
                        // An explicit JSON null for a required field fails right away with a
                        // JsonDataException that includes the reader's path. A key that is simply
                        // absent is reported later by missingProperty.
                        throw Util.unexpectedNull("player", "player", reader)
                    }
                }
                2 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                3 -> {
                    prize = intAdapter.fromJson(reader)
                    if (prize == null) {
                        throw Util.unexpectedNull("prize", "prize", reader)
                    }
                }
                4 -> {
                    multiplier = intAdapter.fromJson(reader)
                    if (multiplier == null) {
                        throw Util.unexpectedNull("multiplier", "multiplier", reader)
                    }
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                6 -> {
                    details = detailsAdapter.fromJson(reader)
                    if (details == null) {
                        throw Util.unexpectedNull("details", "details", reader)
                    }
                }
                7 -> {
                    created = dateAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread and put the reader out of step,
                    // so the value is skipped too; this lets the server add new keys without
                    // breaking parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject must come before the missing checks so that the reader's path in any error
        // points at the finished object.
        reader.endObject()
        // The first missing required key in argument order wins: if both player and amount are
        // absent, the error names player.
        return DiceRollTopBetResponse(
            checkoutId = checkoutId,
            player = player ?: throw Util.missingProperty("player", "player", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                    reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollTopBetResponse?) {
        if (value_ == null) {
            // A null top-level value is refused. Callers who need null output go through
            // nullSafe(), which writes a JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When checkoutId is null, a JsonWriter with serializeNulls off drops both the name and
        // the value, so the key can be absent from the output.
        writer.name("checkoutId")
        nullableIntAdapter.toJson(writer, value_.checkoutId)
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        intAdapter.toJson(writer, value_.prize)
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
