/*
 * Reads and writes KenoTopBetsResponse JSON through Moshi, handing each property to a per-type
 * adapter that the constructor fetches once from the Moshi instance. fromJson walks the object's
 * keys and matches them by index against a fixed name table. It stores each value in a nullable
 * local and builds the response only after the whole object has been read, so required keys may
 * come in any order. toJson writes the same eight keys back in table order. Details and Player are
 * decoded by whatever adapters Moshi returns for those types, so their own null and missing-key
 * rules apply inside them.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class KenoTopBetsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KenoTopBetsResponse>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order. Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "checkoutId",
        "created",
        "currency",
        "details",
        "multiplier",
        "player",
        "prize",
    )

    /**
     * Moshi looks adapters up by type and annotations, so this single BigDecimal adapter also
     * decodes and encodes multiplier.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "amount"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "checkoutId"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "created"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )

    private val detailsAdapter: JsonAdapter<KenoTopBetsResponse.Details> = moshi.adapter(
        KenoTopBetsResponse.Details::class.java,
        emptySet(), "details"
    )

    private val playerAdapter: JsonAdapter<KenoTopBetsResponse.Player> = moshi.adapter(
        KenoTopBetsResponse.Player::class.java,
        emptySet(),
        "player"
    )

    /**
     * Used only for prize, the one property whose JSON null is kept instead of rejected.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(),
        "prize"
    )

    /**
     * The capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("KenoTopBetsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KenoTopBetsResponse {
        var amount: BigDecimal? = null
        var checkoutId: Int? = null
        var created: Date? = null
        var currency: String? = null
        var details: KenoTopBetsResponse.Details? = null
        var multiplier: BigDecimal? = null
        var player: KenoTopBetsResponse.Player? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch simply reassigns its local, so when a key is repeated the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here at once with
                    // unexpectedNull. A key that never appears is caught later by missingProperty.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount", reader
                    )
                }
                1 -> {
                    checkoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkoutId",
                        "checkoutId", reader
                    )
                }
                2 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created",
                        "created", reader
                    )
                }
                3 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency", reader
                    )
                }
                4 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "details",
                        "details", reader
                    )
                }
                5 -> {
                    multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "multiplier",
                        "multiplier", reader
                    )
                }
                6 -> {
                    player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "player",
                        "player", reader
                    )
                }
                7 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // prize null, and the constructor accepts that.
                    prize = nullableBigDecimalAdapter.fromJson(reader)
                }
                -1 -> {
                    // Extra keys are skipped, name and value together, so they do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, which raises
        // missingProperty. For example, an object that holds every key except player fails on
        // player.
        return KenoTopBetsResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            checkoutId = checkoutId
                ?: throw Util.missingProperty("checkoutId", "checkoutId", reader),
            created = created
                ?: throw Util.missingProperty("created", "created", reader),
            currency = currency
                ?: throw Util.missingProperty("currency", "currency", reader),
            details = details
                ?: throw Util.missingProperty("details", "details", reader),
            multiplier = multiplier
                ?: throw Util.missingProperty("multiplier", "multiplier", reader),
            player = player
                ?: throw Util.missingProperty("player", "player", reader),
            prize = prize
        )
    }

    /**
     * A null response is refused outright. Callers who need nulls must wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: KenoTopBetsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("checkoutId")
        intAdapter.toJson(writer, value_.checkoutId)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("multiplier")
        bigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
