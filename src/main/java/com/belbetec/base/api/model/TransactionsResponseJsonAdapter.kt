/*
 * Converts TransactionsResponse to and from JSON with Moshi. The list goes through a list adapter,
 * and both page fields share a single Int adapter. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. It builds the object only after the whole JSON object is
 * consumed, so a JSON null or an absent key for any field makes it fail. toJson writes all three
 * keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionsResponse>() {
    private val options: JsonReader.Options
    private val listOfTransactionResponseAdapter:
            JsonAdapter<List<TransactionResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TransactionResponse::class.java),
        emptySet(), "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "pageNumber")

    init {
        // selectName in fromJson returns indexes 0, 1 and 2 in this name order, so reordering
        // these names means changing the when branches to match.
        this.options = JsonReader.Options.of("data", "pageNumber", "totalPages")
    }

    override fun fromJson(reader: JsonReader): TransactionsResponse {
        var list: List<TransactionResponse>? = null
        var intValue: Int? = null
        var intValue1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; both its name and value are skipped
            // so that extra fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the three keys throws here at once instead of leaving the
                // local null, and a repeated key overwrites the earlier value.
                0 -> list = listOfTransactionResponseAdapter.fromJson(reader)?:throw Util.unexpectedNull("data_", "data", reader)
                1 -> intValue = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> intValue1 = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("totalPages", "totalPages", reader)
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared; for example,
        // {"data":[],"pageNumber":1} fails on totalPages.
        return TransactionsResponse(
            data = list ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = intValue ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
            totalPages = intValue1 ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    /**
     * A null value is rejected; a caller that has to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTransactionResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("TransactionsResponse")
            .append(')').toString()
    }
}
