/*
 * Converts MyBetsResponse to and from a JSON object with the keys data, pageNumber and totalPages.
 * Moshi builds a list adapter for List<CheckoutDetailsResponse> to handle data, and a single
 * primitive int adapter serves both page fields. fromJson collects the three values in any order
 * and builds the response after the object ends, failing if any of them is null or absent. toJson
 * writes them back in the same fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyBetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyBetsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "pageNumber", "totalPages")

    private val listOfCheckoutDetailsResponseAdapter: JsonAdapter<List<CheckoutDetailsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutDetailsResponse::class.java),
            emptySet(),
            "data",
        )
    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter. The pageNumber name
     * is passed only to this lookup, yet totalPages reads through the same adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pageNumber")

    override fun fromJson(reader: JsonReader): MyBetsResponse {
        var data: List<CheckoutDetailsResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = listOfCheckoutDetailsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // The int adapter reads the number, so a value that isn't a whole int fails here
                // instead of being rounded.
                1 -> pageNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MyBetsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber
                ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
            totalPages = totalPages
                ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyBetsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MyBetsResponse)"
}
