/*
 * Reads and writes DominoesTop25BetResponse JSON with Moshi, one object per call. The constructor
 * builds each delegate adapter from the given Moshi instance, so the nested player and details
 * objects are handled by their own adapters. fromJson collects fields into local nullable
 * variables in any key order, then builds the object once the closing brace is read; toJson writes
 * all seven keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class DominoesTop25BetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTop25BetResponse>() {
    /**
     * The key order here fixes the indices matched in fromJson's when branches; reordering these
     * names without updating the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "amount",
            "multiplier", "prize", "currency", "created", "details")

    private val playerShortAdapter: JsonAdapter<DominoesTop25BetResponse.PlayerShort> =
            moshi.adapter(DominoesTop25BetResponse.PlayerShort::class.java, emptySet(), "player")

    /**
     * One BigDecimal adapter serves amount, multiplier and prize; "amount" is only the field name
     * passed to Moshi for this lookup.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "created")

    private val detailsAdapter: JsonAdapter<DominoesTop25BetResponse.Details> =
            moshi.adapter(DominoesTop25BetResponse.Details::class.java, emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(DominoesTop25BetResponse)"

    /**
     * Example: {"amount":1,"extra":2} skips "extra", then throws missingProperty for player,
     * because no player key was seen and player is checked first.
     */
    override fun fromJson(reader: JsonReader): DominoesTop25BetResponse {
        var player: DominoesTop25BetResponse.PlayerShort? = null
        var amount: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var created: Date? = null
        var details: DominoesTop25BetResponse.Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, since each branch simply
            // reassigns its variable.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // while an absent key is caught later by missingProperty.
                0 -> player = playerShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                        "player", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                2 -> multiplier = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("multiplier", "multiplier", reader)
                3 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                        "prize", reader)
                // currency and created accept JSON null or a missing key, and both cases leave
                // them null in the result.
                4 -> currency = nullableStringAdapter.fromJson(reader)
                5 -> created = nullableDateAdapter.fromJson(reader)
                6 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown keys give -1 without being consumed, so both the name and its whole
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so missing fields are reported only
        // after the whole object has been read.
        reader.endObject()
        return DominoesTop25BetResponse(
                player = player ?: throw Util.missingProperty("player", "player", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier",
                        reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                currency = currency,
                created = created,
                details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTop25BetResponse?) {
        // Null input is never written as JSON null here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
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
