/*
 * Converts a DominoesBetAcceptedEvent.Bet to and from a JSON object with five required fields. The
 * Moshi instance given to the constructor supplies the delegate adapters for strings, DominoesUser
 * and BigDecimal, which are looked up once and reused on every call. fromJson reads the fields in
 * any order into local nullable variables and builds the Bet only after the object ends, while
 * toJson writes the same five names in a fixed order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DominoesBetAcceptedEvent_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetAcceptedEvent.Bet>() {
    /**
     * selectName returns a key's position in this list, so the branch indices 0 to 4 in fromJson
     * must stay in the same order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("betId", "betOfferId", "user", "amount", "currency")

    /**
     * One string adapter serves betId, betOfferId and currency; the last argument only names the
     * field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "betId")

    private val dominoesUserAdapter: JsonAdapter<DominoesUser> =
        moshi.adapter(DominoesUser::class.java, emptySet(), "user")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("DominoesBetAcceptedEvent.Bet").append(')')
        }

    override fun fromJson(reader: JsonReader): DominoesBetAcceptedEvent.Bet {
        reader.beginObject()
        var betId: String? = null
        var betOfferId: String? = null
        var user: DominoesUser? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        while (reader.hasNext()) {
            // A repeated key is simply read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    betId = stringAdapter.fromJson(reader)
                    if (betId == null) {
                        // An explicit JSON null for a required field fails at once with the field
                        // name and the reader's path, before the missing-property checks at the
                        // end.
                        throw Util.unexpectedNull("betId", "betId", reader)
                    }
                }
                1 -> {
                    betOfferId = stringAdapter.fromJson(reader)
                    if (betOfferId == null) {
                        throw Util.unexpectedNull("betOfferId", "betOfferId", reader)
                    }
                }
                2 -> {
                    user = dominoesUserAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                3 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                4 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the loop resumes at the next
                    // key; without skipValue the reader would still be positioned on the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that never appeared are reported here, after endObject, in argument order, so a
        // missing betId fails before the later fields are checked.
        return DominoesBetAcceptedEvent.Bet(
            betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
            betOfferId = betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId",
                reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    /**
     * A null Bet is rejected outright; callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DominoesBetAcceptedEvent.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("betOfferId")
        stringAdapter.toJson(writer, value_.betOfferId)
        writer.name("user")
        dominoesUserAdapter.toJson(writer, value_.user)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
