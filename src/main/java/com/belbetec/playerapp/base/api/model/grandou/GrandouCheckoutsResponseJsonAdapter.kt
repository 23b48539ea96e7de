/*
 * Parses and writes one page of checkouts: a data array of GrandouCheckoutResponse plus
 * pageNumber, totalPages and totalElements. fromJson reads the keys in any order and delegates
 * each data element to the checkout adapter Moshi resolves. It builds GrandouCheckoutsResponse
 * only once every required key has been seen. toJson writes the four keys back in a fixed order.
 * Moshi locates this class for the @JsonClass-annotated model by appending JsonAdapter to the
 * model's name.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GrandouCheckoutsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GrandouCheckoutsResponse>() {
    /**
     * selectName indexes 0 to 3 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")
    private val listOfGrandouCheckoutResponseAdapter: JsonAdapter<List<GrandouCheckoutResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GrandouCheckoutResponse::class.java), emptySet(), "data")
    /**
     * One Int adapter is shared by all three counters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pageNumber")

    /**
     * The capacity 46 is the exact label length: 21 for the prefix, 24 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GrandouCheckoutsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GrandouCheckoutsResponse {
        var data: List<GrandouCheckoutResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // In unexpectedNull and missingProperty, the first argument is the name reported
                // for the property (here data_) and the second is the JSON key. An explicit null
                // for data, or for any of the three counters, throws immediately.
                0 -> data = listOfGrandouCheckoutResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageNumber", "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPages", "totalPages", reader)
                3 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalElements", "totalElements", reader)
            }
        }
        reader.endObject()
        // A page object lacking any of the four keys passes the loop and fails here. For example,
        // {"data":[],"pageNumber":0,"totalPages":0} throws missingProperty for totalElements.
        return GrandouCheckoutsResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                        reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                        reader),
                totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                        "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouCheckoutsResponse?) {
        // A null page is refused; wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Each checkout in data is written through the same list adapter used for reading, so the
        // element format matches on both paths.
        listOfGrandouCheckoutResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
