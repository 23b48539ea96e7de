/*
 * Converts between JSON objects and MarriagePlusMyBetsResponse, which is a page of
 * checkout-details entries under "data" plus "pageNumber" and "totalPages". The constructor gets a
 * list adapter and an int adapter from the Moshi instance once, and fromJson and toJson then pass
 * each field's value to them. Reading collects the three fields into locals while walking the
 * object's keys in any order. It builds the response only after endObject, so every field must be
 * present and non-null.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarriagePlusMyBetsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarriagePlusMyBetsResponse>() {
    /**
     * Key order fixes the indexes selectName returns: "data" is 0, "pageNumber" 1 and "totalPages"
     * 2. Reordering these strings changes which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
        "totalPages")

    private val listOfMarriagePlusCheckoutDetailsResponseAdapter:
            JsonAdapter<List<MarriagePlusCheckoutDetailsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MarriagePlusCheckoutDetailsResponse::class.java), setOf(), "data")

    /**
     * One instance serves both integer fields, pageNumber and totalPages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            setOf(), "pageNumber")

    override fun toString(): String = "GeneratedJsonAdapter(MarriagePlusMyBetsResponse)"

    override fun fromJson(reader: JsonReader): MarriagePlusMyBetsResponse {
        var data_: List<MarriagePlusCheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice in the input is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> data_ = listOfMarriagePlusCheckoutDetailsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key.
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must come first;
                    // an extra key such as "total" is then dropped together with its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"data":[],"pageNumber":1} fails
        // here on totalPages; an empty list in "data" is accepted.
        return MarriagePlusMyBetsResponse(
                    data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                    pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber",
                        "pageNumber", reader),
                    totalPages = totalPages ?: throw Util.missingProperty("totalPages",
                        "totalPages", reader)
            )
    }

    /**
     * Writes the three keys in a fixed order whatever the input order was; a null value throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MarriagePlusMyBetsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfMarriagePlusCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }
}
