/*
 * Converts a single bet inside the mines game-started payload between JSON and
 * MinesGameStartedEvent.Payload.Bet. The id, amount and currency fields are required and are
 * rejected when null or absent. The user, multiplier, prize and externalId fields may be null or
 * omitted, and they then stay null in the built Bet. The JSON key m carries the multiplier
 * property in both directions. Adapters come from the given Moshi once, at construction, and are
 * shared: one String adapter serves both id and currency, and one nullable BigDecimal adapter
 * serves both multiplier and prize.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MinesGameStartedEvent_Payload_BetJsonAdapter(moshi: Moshi) :
        JsonAdapter<MinesGameStartedEvent.Payload.Bet>() {
    /**
     * selectName returns positions in this list, so m is 3 and feeds multiplier in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("id", "user", "amount", "m", "prize", "currency", "externalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed as nullable, so a JSON null for user reads back as null instead of failing.
     */
    private val nullableMinesUserAdapter: JsonAdapter<MinesUser?> =
            moshi.adapter(MinesUser::class.java, emptySet(), "user")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * The third argument only labels lookup failures. This same adapter also reads and writes
     * prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "externalId")

    /**
     * 55 is the exact result length: 21 prefix characters, 33 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("MinesGameStartedEvent.Payload.Bet").append(')')
    }

    /**
     * Example: an object holding only id, amount and currency yields a Bet whose user, multiplier,
     * prize and externalId are null. Dropping currency instead throws a missing-property error.
     */
    override fun fromJson(reader: JsonReader): MinesGameStartedEvent.Payload.Bet {
        var id: String? = null
        var user: MinesUser? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // There is no null check here, so user may be null or absent.
                1 -> user = nullableMinesUserAdapter.fromJson(reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                // Key m lands in multiplier, and a null read here is kept.
                3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                // currency reuses the id String adapter, so a null or missing currency fails in
                // the same way id does.
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader)
                6 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the Bet constructor order. The optional fields
        // pass through as read, possibly null.
        return MinesGameStartedEvent.Payload.Bet(
                id ?: throw Util.missingProperty("id", "id", reader),
                user,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                multiplier,
                prize,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                externalId
        )
    }

    /**
     * Every key, including the optional ones, is handed to the writer. Whether a null is emitted
     * or its key is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MinesGameStartedEvent.Payload.Bet?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user")
        nullableMinesUserAdapter.toJson(writer, value.user)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        // multiplier goes out under m, the same key that fromJson reads it from.
        writer.name("m")
        nullableBigDecimalAdapter.toJson(writer, value.multiplier)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }
}
