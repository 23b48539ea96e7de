/*
 * Converts a single bet between JSON and MinesGameScheduledEvent.Payload.Bet. The keys id, amount
 * and currency are required and reject null, while user, m, prize and externalId are optional: an
 * absent key and an explicit null both leave the property null. The JSON key m carries the
 * multiplier, and prize shares the multiplier's nullable BigDecimal adapter for both reading and
 * writing.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MinesGameScheduledEvent_Payload_BetJsonAdapter(moshi: Moshi):
    JsonAdapter<MinesGameScheduledEvent.Payload.Bet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "amount", "m", "prize", "currency",
        "externalId")
    /**
     * This one non-null String adapter serves both id and currency.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val userAdapter: JsonAdapter<MinesUser?> = moshi.adapter(MinesUser::class.java,
        emptySet(), "user")
    private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")
    /**
     * Shared by multiplier and prize, so both decimals go through the same BigDecimal handling.
     */
    private val multiplierAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "multiplier")
    private val externalIdAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java,
        emptySet(), "externalId")
    override fun fromJson(reader: JsonReader): MinesGameScheduledEvent.Payload.Bet {
        var id: kotlin.String? = null
        var user: MinesUser? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: kotlin.String? = null
        var externalId: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
                // No null check here: a JSON null user is kept as null, and a user key that
                // appears twice keeps the last value, null included.
                1 -> user = userAdapter.fromJson(reader)
                2 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                "amount", reader)
                3 -> multiplier = multiplierAdapter.fromJson(reader)
                4 -> prize = multiplierAdapter.fromJson(reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                "currency", reader)
                6 -> externalId = externalIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional properties pass through as read, so a bet object holding only id, amount and
        // currency yields user, multiplier, prize and externalId all null.
        return MinesGameScheduledEvent.Payload.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            user = user,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            multiplier = multiplier,
            prize = prize,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            externalId = externalId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesGameScheduledEvent.Payload.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("user")
        // Nullable values are handed to their adapters as they are; how a null is written depends
        // on those adapters and the writer's settings.
        userAdapter.toJson(writer, value_.user)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        // The multiplier is written under the short key m so that fromJson, which matches m at
        // index 3, reads it back.
        writer.name("m")
        multiplierAdapter.toJson(writer, value_.multiplier)
        writer.name("prize")
        multiplierAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("externalId")
        externalIdAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("MinesGameScheduledEvent.Payload.Bet").append(')') }
}
