/*
 * Converts BigSixBetResponse to and from JSON with Moshi. fromJson collects tables, prize and
 * amount into nullable locals, ignores unknown keys and builds the response once the object
 * closes. toJson writes the three keys in that order. Nested Table values go through whatever
 * adapter Moshi supplies for the list.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BigSixBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BigSixBetResponse>() {

    /**
     * selectName returns 0, 1 and 2 for tables, prize and amount, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tables", "prize", "amount")

    /**
     * Each element is converted by the adapter the Moshi instance resolves for
     * BigSixBetResponse.Table.
     */
    private val listOfTableAdapter: JsonAdapter<List<BigSixBetResponse.Table>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BigSixBetResponse.Table::class.java),
            emptySet(), "tables")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "prize")

    /**
     * 39 is the result's exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BigSixBetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BigSixBetResponse {
        reader.beginObject()
        var tables: List<BigSixBetResponse.Table>? = null
        var prize: BigDecimal? = null
        var amount: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All three fields are required, though an empty tables list is accepted. For
                // example, {"tables":[],"prize":null} fails at prize with unexpectedNull before
                // the missing amount is checked.
                0 -> tables = listOfTableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tables", "tables",
                        reader)
                1 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
                        reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BigSixBetResponse(
                tables = tables ?: throw Util.missingProperty("tables", "tables", reader),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetResponse?) {
        // This adapter throws instead of writing null, so a nullable response must go through a
        // wrapped adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
