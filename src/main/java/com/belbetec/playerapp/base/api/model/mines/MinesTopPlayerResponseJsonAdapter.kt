/*
 * Converts MinesTopPlayerResponse to and from JSON objects with Moshi, using one field adapter per
 * type that the constructor looks up once. fromJson matches keys against a fixed option list and
 * fills nullable locals. It builds the object only after the whole JSON object is consumed, so
 * missing required keys are reported at the end. toJson writes all six keys in a fixed order. The
 * option list indexes and the when branches in fromJson must stay aligned.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class MinesTopPlayerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MinesTopPlayerResponse>() {
    /**
     * Key order sets the index that selectName returns: amount is 0 and player is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "prize", "multiplier",
            "created", "currency", "player")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * This is the same BigDecimal type as bigDecimalAdapter, but it serves prize and multiplier,
     * whose results are stored without a null check.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    private val minesPlayerShortAdapter: JsonAdapter<MinesPlayerShort> =
            moshi.adapter(MinesPlayerShort::class.java, emptySet(), "player")

    /**
     * Capacity 44 is the exact output length: 21 for the prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MinesTopPlayerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MinesTopPlayerResponse {
        reader.beginObject()
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var created: Date? = null
        var currency: String? = null
        var player: MinesPlayerShort? = null
        while (reader.hasNext()) {
            // An unknown key returns -1, and both its name and value are skipped so the reader
            // lands on the next key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field rejects an explicit JSON null here, while an absent key is
                // caught only after endObject.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                2 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                5 -> player = minesPlayerShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                        "player", reader)
            }
        }
        reader.endObject()
        // A required local that is still null means its key never appeared; prize and multiplier
        // simply stay null when absent.
        return MinesTopPlayerResponse(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                player = player ?: throw Util.missingProperty("player", "player", reader),
                prize = prize,
                multiplier = multiplier
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesTopPlayerResponse?) {
        // A null value is refused rather than written, so callers that need null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("player")
        minesPlayerShortAdapter.toJson(writer, value_.player)
        writer.endObject()
    }
}
