/*
 * Maps PSTransactionsResponse to and from a JSON object with the keys data, pageNumber, totalPages
 * and totalElements. The list goes through a Moshi adapter for List<PSTransactionResponse>, and
 * the three counters share one Int adapter. fromJson reads keys in any order into nullable locals
 * and skips unknown keys together with their values. It builds the page only after endObject and
 * fails if any of the four keys is missing or null.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PSTransactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionsResponse>() {
    private val options = JsonReader.Options.of("data",
            "pageNumber",
            "totalPages",
            "totalElements")
    /**
     * The parameterized type keeps the element type, so each list item is read by the
     * PSTransactionResponse adapter.
     */
    private val listOfPSTransactionResponseAdapter = moshi.adapter<List<PSTransactionResponse>>(Types.newParameterizedType(List::class.java, PSTransactionResponse::class.java), emptySet(), "data")
    /**
     * One primitive int adapter serves all three counters because they share the same type and
     * carry no annotations.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "pageNumber")

    override fun fromJson(reader: JsonReader): PSTransactionsResponse {
        // The error calls below report the property as data_ and the JSON key as data.
        var data_: List<PSTransactionResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = listOfPSTransactionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                        "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                        "totalPages", reader)
                3 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
                        "totalElements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The four presence checks run only after the whole object is consumed, so an unknown or
        // out-of-order key never causes a failure.
        reader.endObject()
        return PSTransactionsResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
                totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    /**
     * Writes all four keys in declaration order; a null value throws unless the caller wraps this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PSTransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPSTransactionResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PSTransactionsResponse").append(')')
    }
}
