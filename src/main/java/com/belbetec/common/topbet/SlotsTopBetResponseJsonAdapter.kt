/*
 * Converts SlotsTopBetResponse to and from a JSON object with Moshi. The constructor resolves one
 * delegate adapter per field type from the given Moshi, and fields of the same type share it.
 * fromJson matches each name against options by index, keeps each value in a local, and builds the
 * response only once the object is closed. toJson always writes all nine names in a fixed order
 * and hands null values to the nullable delegates.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SlotsTopBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsTopBetResponse>() {
    /**
     * selectName returns a position in this list, so the branch numbers in fromJson must follow
     * this order; a new field needs a name here and a branch at the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutId",
            "player", "amount", "autoCashOut", "multiplier", "prize", "currency", "created",
            "details")

    /**
     * Shared by checkoutId and currency.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "checkoutId")

    private val playerShortAdapter: JsonAdapter<TopBetResponse.PlayerShort> =
            moshi.adapter(TopBetResponse.PlayerShort::class.java, emptySet(), "player")

    /**
     * Shared by amount and prize, which are both required.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * Shared by autoCashOut and multiplier, which may be null or absent.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "autoCashOut")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    private val nullableSpinAdapter: JsonAdapter<SlotsTopBetResponse.Spin?> =
            moshi.adapter(SlotsTopBetResponse.Spin::class.java, emptySet(), "details")

    /**
     * The capacity is the exact length: 21 characters for the prefix, 19 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SlotsTopBetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SlotsTopBetResponse {
        // Each local starts as null, so a null after the loop means the name never appeared; for
        // optional fields this leaves the property null.
        var checkoutId: String? = null
        var player: TopBetResponse.PlayerShort? = null
        var amount: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        var created: Date? = null
        var details: SlotsTopBetResponse.Spin? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // checkoutId
                checkoutId = nullableStringAdapter.fromJson(reader)
            }
            1 -> {
                // player
                player = playerShortAdapter.fromJson(reader)
                // A name that is present with a JSON null fails here with unexpectedNull, while a
                // name that never appears fails later with missingProperty.
                if (player == null) {
                    throw Util.unexpectedNull("player", "player", reader)
                }
            }
            2 -> {
                // amount
                amount = bigDecimalAdapter.fromJson(reader)
                if (amount == null) {
                    throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
            3 -> {
                // autoCashOut
                autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
            }
            // The multiplier reuses the nullable BigDecimal delegate that also serves autoCashOut.
            4 -> {
                // multiplier
                multiplier = nullableBigDecimalAdapter.fromJson(reader)
            }
            5 -> {
                // prize
                prize = bigDecimalAdapter.fromJson(reader)
                if (prize == null) {
                    throw Util.unexpectedNull("prize", "prize", reader)
                }
            }
            6 -> {
                // currency
                currency = nullableStringAdapter.fromJson(reader)
            }
            7 -> {
                // created
                created = nullableDateAdapter.fromJson(reader)
            }
            8 -> {
                // details
                details = nullableSpinAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping both the name and its value keeps the reader on the next name, so
                // unknown fields are ignored and do not fail.
                reader.skipValue()
            }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object before the result
        // is built.
        reader.endObject()
        // Required values that are still null were never seen; the first of them in argument order
        // (player, amount, prize) throws.
        return SlotsTopBetResponse(
            checkoutId = checkoutId,
            player = player ?: throw Util.missingProperty("player", "player", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            autoCashOut = autoCashOut,
            multiplier = multiplier,
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            currency = currency,
            created = created,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsTopBetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even for a null value; whether that value appears as a JSON null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checkoutId")
        nullableStringAdapter.toJson(writer, value_.checkoutId)
        writer.name("player")
        playerShortAdapter.toJson(writer, value_.player)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("autoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value_.autoCashOut)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("details")
        nullableSpinAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
