/*
 * Converts the JSON for a top-25 HiLo bet entry to and from HiLoTop25BetResponse. fromJson walks
 * the object key by key and hands each known key's value to a field adapter fetched once from
 * Moshi in the constructor. It builds the result only after the object closes, while toJson writes
 * the seven keys back in a fixed order. The nested player and details objects go through whatever
 * adapters Moshi returns for those types, and the three money fields share one BigDecimal adapter.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class HiLoTop25BetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HiLoTop25BetResponse>() {
    /**
     * The index of each name in this list is the case number fromJson matches on, so "player" is 0
     * and "details" is 6; reordering or inserting a name means renumbering the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "amount", "multiplier", "prize", "currency",
            "created", "details")

    private val playerShortAdapter: JsonAdapter<HiLoTop25BetResponse.PlayerShort> =
            moshi.adapter(HiLoTop25BetResponse.PlayerShort::class.java, emptySet(), "player")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "created")

    private val detailsAdapter: JsonAdapter<HiLoTop25BetResponse.Details> =
            moshi.adapter(HiLoTop25BetResponse.Details::class.java, emptySet(), "details")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(HiLoTop25BetResponse)") }

    /**
     * Each field starts as null and is filled when its key is met, so keys may come in any order
     * and a repeated key keeps its last value. Non-null fields throw when the JSON holds an
     * explicit null, and throw again after the loop if the key never appeared.
     */
    override fun fromJson(reader: JsonReader): HiLoTop25BetResponse {
        reader.beginObject()
        var player: HiLoTop25BetResponse.PlayerShort? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var created: Date? = null
        var details: HiLoTop25BetResponse.Details? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys selectName returns -1, and both the name and its value are
                    // consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> player = playerShortAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> multiplier = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multiplier", "multiplier", reader)
                3 -> prize = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prize", "prize", reader)
                // Currency and created accept null, and an absent key also leaves them null, so
                // neither is checked after the loop.
                4 -> currency = nullableStringAdapter.fromJson(reader)
                5 -> created = nullableDateAdapter.fromJson(reader)
                6 -> details = detailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("details", "details", reader)
            }
        }
        reader.endObject()
        return HiLoTop25BetResponse(
                player = player ?: throw Util.missingProperty("player", "player", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                currency = currency,
                created = created,
                details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoTop25BetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerShortAdapter.toJson(writer, value_.player)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("multiplier")
        bigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
