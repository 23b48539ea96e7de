/*
 * Reads and writes RouletteBetResponse as a JSON object with the keys tables, prize and amount.
 * fromJson gathers each known key into a nullable local and skips unknown keys. It constructs the
 * response only after the object closes and throws if any key is missing or null. Nested tables go
 * through the adapter that Moshi supplies for RouletteBetResponse.Table.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RouletteBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetResponse>() {

    /**
     * Positions 0, 1 and 2 here are the values selectName returns and the values the when branches
     * in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tables", "prize", "amount"
    )

    private val listOfTableAdapter: JsonAdapter<List<RouletteBetResponse.Table>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RouletteBetResponse.Table::class.java),
        emptySet(),
        "tables"
    )

    /**
     * One adapter serves both prize and amount; "prize" only labels lookup errors.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "prize"
    )

    /**
     * 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RouletteBetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteBetResponse {
        var tables: List<RouletteBetResponse.Table>? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null throws immediately; if tables appears twice, the last value wins.
                0 -> tables = listOfTableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tables", "tables", reader
                )
                1 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "prize", "prize", reader
                )
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so when both prize and amount are absent
        // the error names prize.
        return RouletteBetResponse(
            tables = tables ?: throw Util.missingProperty("tables", "tables", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetResponse?) {
        if (value_ == null) {
            // Writing a null response is refused; wrap the adapter with nullSafe() to emit JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output order is always tables, prize, amount, regardless of input order.
        writer.beginObject()
        writer.name("tables")
        listOfTableAdapter.toJson(writer, value_.tables)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
