/*
 * Converts PSTransactionsResponse to and from a JSON object with Moshi. fromJson reads keys in any
 * order and matches each to an index in options. It hands the list to a list adapter and the three
 * counts to one shared Int adapter, and skips unknown keys. Once the object closes, it throws if
 * any of the four fields never appeared. toJson rejects a null value and writes all four fields in
 * a fixed order.
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PSTransactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionsResponse>() {

    /**
     * Indexes 0 to 3 here are the branch numbers in fromJson, so reordering these names requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")

    /**
     * Looked up once for List<PSTransactionResponse>, and the field name passed to the lookup
     * labels its errors.
     */
    private val listOfPSTransactionResponseAdapter: JsonAdapter<List<PSTransactionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PSTransactionResponse::class.java
            ),
            emptySet(),
            "data"
        )

    /**
     * This single Int adapter serves pageNumber, totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageNumber")

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("PSTransactionsResponse")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): PSTransactionsResponse {
        // A local still null after the loop means its key never appeared in the object.
        var data_: List<PSTransactionResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null throws here at once, which differs from an
                    // absent key, reported after the loop.
                    data_ = listOfPSTransactionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                }

                2 -> {
                    totalPages = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                }

                3 -> {
                    totalElements = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
                }

                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins.
        return PSTransactionsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty(
                "pageNumber",
                "pageNumber",
                reader
            ),
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages",
                "totalPages",
                reader
            ),
            totalElements = totalElements ?: throw Util.missingProperty(
                "totalElements",
                "totalElements",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PSTransactionsResponse?) {
        // Writing null needs an adapter wrapped with nullSafe().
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
}
