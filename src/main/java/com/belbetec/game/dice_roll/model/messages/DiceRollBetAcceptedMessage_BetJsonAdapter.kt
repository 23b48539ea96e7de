/*
 * Converts a DiceRollBetAcceptedMessage.Bet to and from a JSON object with the keys betId, user,
 * amount, prize, currency and details. Each value is passed to a per-type adapter that the Moshi
 * instance supplies at construction. fromJson gathers values in any key order, then builds the
 * Bet. It rejects null or absent values for every field except prize and currency. toJson writes
 * all six keys in a fixed order.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.belbetec.game.dice_roll.model.DiceRollUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DiceRollBetAcceptedMessage_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollBetAcceptedMessage.Bet>() {
    /**
     * The key order fixes the indexes that selectName returns, and the when branches in fromJson
     * match those indexes, so reordering or adding a key means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "betId",
            "user",
            "amount",
            "prize",
            "currency",
            "details",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "betId",
        )

    private val diceRollUserAdapter: JsonAdapter<DiceRollUser> =
        moshi.adapter(
            DiceRollUser::class.java,
            emptySet(),
            "user",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "amount",
        )

    /**
     * This uses the same BigDecimal lookup as bigDecimalAdapter; only the declared type differs,
     * which lets fromJson keep a null prize instead of throwing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "prize",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    private val diceRollBetDetailsAdapter: JsonAdapter<DiceRollBetDetails> =
        moshi.adapter(
            DiceRollBetDetails::class.java,
            emptySet(),
            "details",
        )

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("DiceRollBetAcceptedMessage.Bet").append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollBetAcceptedMessage.Bet {
        // All six start as null; after the loop, a null left in a required slot means that key
        // never appeared.
        var betId: String? = null
        var user: DiceRollUser? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var details: DiceRollBetDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key;
            // a repeated key is read again and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId", reader)
                }
                1 -> {
                    user = diceRollUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                2 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                3 -> {
                    // Prize and currency accept an explicit JSON null, and they stay null in the
                    // result if their keys are absent.
                    prize = nullableBigDecimalAdapter.fromJson(reader)
                }
                4 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    details = diceRollBetDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only betId, user and amount passes the loop but throws
        // here on details, naming the property and the reader's path.
        return DiceRollBetAcceptedMessage.Bet(
            betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
            currency = currency,
            details = details ?: throw Util.missingProperty("details", "details", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiceRollBetAcceptedMessage.Bet?,
    ) {
        // Null input is refused; callers must wrap this adapter with nullSafe to write a null Bet.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("user")
        diceRollUserAdapter.toJson(writer, value_.user)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("details")
        diceRollBetDetailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
