/*
 * Reads and writes one Big Six bet result as a JSON object with the keys symbol, prize, amount and
 * numbers. Moshi supplies the nested adapters when this adapter is built. fromJson walks the
 * object once and stores each recognised value in a local variable. Only after the closing brace
 * does it build BigSixTableBetDetailsResponse, so a required key that never appeared fails at that
 * point. toJson writes all four keys back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BigSixTableBetDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixTableBetDetailsResponse>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol",
            "prize", "amount", "numbers")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "symbol")

    /**
     * One BigDecimal adapter serves both prize and amount.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "prize")

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>> =
            moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(), "numbers")

    /**
     * The capacity 51 is the exact output length: 21 characters for GeneratedJsonAdapter(, 29 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("BigSixTableBetDetailsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixTableBetDetailsResponse {
        var symbol: String? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        var numbers: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each branch assigns its local again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                          // An explicit JSON null for a required key throws here at once. This is
                          // a different error from the missing-key one raised after the loop.
                          symbol = stringAdapter.fromJson(reader) ?:
                              throw Util.unexpectedNull("symbol", "symbol",
                                      reader)
                      }
                1 -> {
                          prize = bigDecimalAdapter.fromJson(reader) ?:
                              throw Util.unexpectedNull("prize", "prize",
                                      reader)
                      }
                2 -> {
                          amount = bigDecimalAdapter.fromJson(reader) ?:
                              throw Util.unexpectedNull("amount", "amount",
                                      reader)
                      }
                3 -> {
                          // numbers is optional: an absent key and a JSON null both leave it null
                          // without an error.
                          numbers = nullableSetOfStringAdapter.fromJson(reader)
                      }
                -1 -> {
                          // Unknown name, skip it.
                          reader.skipName()
                          reader.skipValue()
                      }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, so
        // missingProperty reports it. numbers passes through unchanged, null included.
        return BigSixTableBetDetailsResponse(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            numbers = numbers
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixTableBetDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("numbers")
        // The numbers name is written before its adapter is called, even when the set is null.
        nullableSetOfStringAdapter.toJson(writer, value_.numbers)
        writer.endObject()
    }
}
