/*
 * Converts RouletteTableBetDetailsResponse to and from a JSON object with the keys prize, amount,
 * betType and numbers, passing each value to an adapter taken from the Moshi instance given to the
 * constructor. Reading stores each known key in a nullable local, skips unknown keys, and builds
 * the object only after the closing brace, so the order of keys in the input does not matter.
 * prize, amount and betType must be present and non-null, while numbers may be absent or null.
 * Writing emits all four keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RouletteTableBetDetailsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RouletteTableBetDetailsResponse>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 must keep this
     * order; for example, "betType" maps to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize", "amount", "betType", "numbers")

    /**
     * One BigDecimal adapter serves both prize and amount, even though it is requested under the
     * name prize.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi
            .adapter(BigDecimal::class.java, emptySet(), "prize")

    private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> = moshi
            .adapter(RouletteBetType::class.java, emptySet(), "betType")

    /**
     * What this adapter returns is stored without a null check, so a JSON null for numbers leaves
     * the field null.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "numbers")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouletteTableBetDetailsResponse)"
    }

    override fun fromJson(reader: JsonReader): RouletteTableBetDetailsResponse {
        reader.beginObject()
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        var betType: RouletteBetType? = null
        var numbers: Set<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for prize throws here at once, which is separate from the
                // missing-key check made after the loop.
                0 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                2 -> betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
                        "betType", reader)
                // numbers is the only field that tolerates null, and an absent key and an explicit
                // null both end up as null in the result.
                3 -> numbers = nullableSetOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name so the reader moves on to the next
                    // key; for {"extra":{"a":1}} the whole nested object is consumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, so a key that never appeared throws
        // missingProperty, while a key given as null has already thrown unexpectedNull.
        return RouletteTableBetDetailsResponse(
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                betType = betType ?: throw Util.missingProperty("betType", "betType", reader),
                numbers = numbers
        )
    }

    /**
     * value_ is nullable only to match the JsonAdapter signature, and a null is rejected before
     * anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: RouletteTableBetDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("betType")
        rouletteBetTypeAdapter.toJson(writer, value_.betType)
        writer.name("numbers")
        // The key is written unconditionally, so a null numbers still goes through the set
        // adapter.
        nullableSetOfStringAdapter.toJson(writer, value_.numbers)
        writer.endObject()
    }
}
