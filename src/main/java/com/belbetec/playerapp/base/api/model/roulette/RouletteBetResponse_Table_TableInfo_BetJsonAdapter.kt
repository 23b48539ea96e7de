/*
 * Reads and writes one RouletteBetResponse.Table.TableInfo.Bet, whose JSON has amount, betType,
 * numbers and prize. Both money fields share one BigDecimal adapter and betType goes through the
 * RouletteBetType adapter. numbers is a set of strings and is the only field that may be null or
 * missing. fromJson collects the four values in any key order and skips unknown keys. It then
 * builds the Bet, throwing if amount, betType or prize is absent. toJson calls name for all four
 * fields in declaration order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.math.BigDecimal

class RouletteBetResponse_Table_TableInfo_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetResponse.Table.TableInfo.Bet>() {
    /**
     * Indices 0 to 3 map to amount, betType, numbers and prize in the when below. This order must
     * stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "betType", "numbers",
        "prize")

    /**
     * One BigDecimal adapter serves both amount and prize. The "amount" argument only labels
     * lookup errors.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
        moshi.adapter(RouletteBetType::class.java, emptySet(), "betType")

    /**
     * Values are read into a Set, so duplicate strings in the JSON array collapse to one entry.
     * Numbers are kept as strings, not ints.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(), "numbers")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table.TableInfo.Bet")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteBetResponse.Table.TableInfo.Bet {
        var amount: BigDecimal? = null
        var betType: RouletteBetType? = null
        var numbers: Set<String>? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw unexpectedNull("amount", "amount", reader)
                1 -> betType = rouletteBetTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("betType", "betType", reader)
                // There is no null check here: an explicit null and an absent key both leave
                // numbers null, and the Bet is built with that null.
                2 -> numbers = nullableSetOfStringAdapter.fromJson(reader)
                // prize reuses the amount adapter, and a JSON null prize is rejected just as
                // amount is.
                3 -> prize = bigDecimalAdapter.fromJson(reader)
                    ?: throw unexpectedNull("prize", "prize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order, so when several fields are missing the error names
        // amount first, then betType, then prize.
        return RouletteBetResponse.Table.TableInfo.Bet(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            betType = betType ?: throw missingProperty("betType", "betType", reader),
            numbers = numbers,
            prize = prize ?: throw missingProperty("prize", "prize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetResponse.Table.TableInfo.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("betType")
        rouletteBetTypeAdapter.toJson(writer, value_.betType)
        writer.name("numbers")
        // A null set is written as JSON null. Whether the "numbers" name is kept depends on the
        // writer's serializeNulls setting.
        nullableSetOfStringAdapter.toJson(writer, value_.numbers)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
