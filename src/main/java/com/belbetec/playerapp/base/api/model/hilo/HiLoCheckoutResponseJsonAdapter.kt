/*
 * Reads and writes HiLoCheckoutResponse pages as JSON with Moshi. fromJson collects the four keys
 * into nullable locals in any order and skips unknown names. It builds the response only after the
 * object closes, so absence is checked once every field has been seen. All four fields are
 * required: a JSON null fails as soon as its key is read, and an absent key fails at construction.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HiLoCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoCheckoutResponse>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * without the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
            "totalPages", "totalElements")

    private val listOfHiLoCheckoutDetailsResponseAdapter:
            JsonAdapter<List<HiLoCheckoutDetailsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            HiLoCheckoutDetailsResponse::class.java), emptySet(), "data")

    /**
     * This one Int adapter is shared by pageNumber, totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pageNumber")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "HiLoCheckoutResponse)"

    override fun fromJson(reader: JsonReader): HiLoCheckoutResponse {
        var data_: List<HiLoCheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"data":null,...} throws here through unexpectedNull, whereas leaving
                // "data" out entirely reaches missingProperty below.
                0 -> data_ = listOfHiLoCheckoutDetailsResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                1 -> pageNumber = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                3 -> totalElements = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw reports the first absent key in parameter order; for example, a body
        // holding only data and pageNumber fails on totalPages.
        return HiLoCheckoutResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                    reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                    reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                    "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoCheckoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfHiLoCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
