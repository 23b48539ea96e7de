/*
 * Converts PSTransactionsReport to and from a JSON object with the keys transactions and total.
 * The nested page goes to a PSTransactionsResponse adapter and the amount to a BigDecimal adapter,
 * both taken from the same Moshi instance. fromJson reads keys in any order into nullable locals
 * and builds the report only after the object closes, so both keys must be present and neither may
 * be null.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PSTransactionsReportJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionsReport>() {
    /**
     * selectName returns a key's index in this list, so 0 means transactions and 1 means total in
     * the when below.
     */
    private val options = JsonReader.Options.of("transactions",
            "total")
    private val pSTransactionsResponseAdapter = moshi.adapter<PSTransactionsResponse>(PSTransactionsResponse::class.java, emptySet(), "transactions")
    private val bigDecimalAdapter = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): PSTransactionsReport {
        var transactions: PSTransactionsResponse? = null
        var total: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is caught later by
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> transactions = pSTransactionsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactions",
                        "transactions", reader)
                1 -> total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PSTransactionsReport(
                transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * Both keys are written on every call, always in the order transactions then total.
     */
    override fun toJson(writer: JsonWriter, value_: PSTransactionsReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        pSTransactionsResponseAdapter.toJson(writer, value_.transactions)
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PSTransactionsReport").append(')')
    }
}
