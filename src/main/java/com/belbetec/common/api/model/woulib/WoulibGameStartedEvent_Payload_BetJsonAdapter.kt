/*
 * Converts one bet entry between a JSON object and WoulibGameStartedEvent.Payload.Bet, using
 * delegate adapters that are looked up once from the supplied Moshi. fromJson reads each known key
 * into a local variable and builds the Bet only after the object closes, so required fields are
 * checked at the end. toJson writes all nine keys back in a fixed order. The JSON key "m" maps to
 * the multiplier property in both directions.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Delegate adapters are resolved once at construction, so each parse or write reuses them instead
 * of looking up types on every call.
 */
class WoulibGameStartedEvent_Payload_BetJsonAdapter(moshi: Moshi) :
    JsonAdapter<WoulibGameStartedEvent.Payload.Bet>() {

    /**
     * The position of each name in this list is the number matched in fromJson's when branches, so
     * reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user", "amount", "m", "prize", "autoCashOut", "currency", "status", "externalId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val woulibUserAdapter: JsonAdapter<WoulibUser> = moshi.adapter(WoulibUser::class.java, emptySet(), "user")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * One nullable BigDecimal adapter is shared by m, prize and autoCashOut; the trailing name
     * argument does not select a JSON key.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")
    private val woulibBetStatusAdapter: JsonAdapter<WoulibBetStatus> = moshi.adapter(WoulibBetStatus::class.java, emptySet(), "status")
    /**
     * Used only for externalId; id and currency share stringAdapter, and fromJson turns a null
     * result from it into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun toString(): String = "GeneratedJsonAdapter(WoulibGameStartedEvent.Payload.Bet)"

    override fun fromJson(reader: JsonReader): WoulibGameStartedEvent.Payload.Bet {
        var id: String? = null
        var user: WoulibUser? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var currency: String? = null
        var status: WoulibBetStatus? = null
        var externalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched key in options, or -1 for any other key; a
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once via unexpectedNull,
                // while a missing key is reported only after endObject, via missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> user = woulibUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // Nullable fields treat null and absence alike, both leaving the local null; for
                // example, {"m":null} and an object without "m" yield the same Bet.
                3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                5 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                7 -> status = woulibBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name first, then value, so extra keys are ignored
                    // instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in constructor-argument order, so if both id and status are
        // missing, the error names id.
        return WoulibGameStartedEvent.Payload.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            multiplier = multiplier,
            prize = prize,
            autoCashOut = autoCashOut,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            externalId = externalId
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibGameStartedEvent.Payload.Bet?) {
        if (value == null) {
            // A null Bet is rejected rather than written as JSON null; callers that need null
            // support must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user")
        woulibUserAdapter.toJson(writer, value.user)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        // This key must stay "m" to match options index 3, otherwise the written JSON would not
        // read back into multiplier.
        writer.name("m")
        nullableBigDecimalAdapter.toJson(writer, value.multiplier)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value.prize)
        writer.name("autoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value.autoCashOut)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("status")
        woulibBetStatusAdapter.toJson(writer, value.status)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }
}
