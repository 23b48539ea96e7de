/*
 * Converts the paged DominoesCheckoutResponse to and from JSON. The data list is decoded through a
 * Moshi List adapter whose elements go to whatever adapter Moshi supplies for
 * DominoesCheckoutDetailsResponse. One Int adapter reads all three counts. Every field is
 * required: an explicit JSON null fails at once, and a missing key fails after the object ends.
 * Errors report the list as data_, while its JSON key is "data".
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DominoesCheckoutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesCheckoutResponse>() {
    override fun fromJson(reader: JsonReader): DominoesCheckoutResponse {
        reader.beginObject()
        var data_: List<DominoesCheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        // A repeated key overwrites its earlier value, so the last occurrence is the one kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The elvis throw fails at once when the key holds JSON null, before the rest
                    // of the object is read.
                    data_ = listOfDominoesCheckoutDetailsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    // One Int adapter is shared by pageNumber, totalPages and totalElements.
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
            }
        }
        reader.endObject()
        // The missing checks run left to right as the arguments are evaluated, so only the first
        // absent field is reported. For example, if pageNumber and totalElements are both missing,
        // the error names pageNumber.
        return DominoesCheckoutResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
            totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements ?: throw Util.missingProperty(
                "totalElements",
                "totalElements",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DominoesCheckoutResponse?,
    ) {
        // Null values are refused, so a caller must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDominoesCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }

    /**
     * The positions 0 to 3 in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")

    /**
     * Built from a parameterized List type so that Moshi knows the element type it must decode.
     */
    private val listOfDominoesCheckoutDetailsResponseAdapter:
        JsonAdapter<List<DominoesCheckoutDetailsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DominoesCheckoutDetailsResponse::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * This adapter is labelled "pageNumber" but also reads and writes totalPages and
     * totalElements.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageNumber")

    /**
     * The 46 is only the builder's initial capacity.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("DominoesCheckoutResponse")
            append(')')
        }
}
