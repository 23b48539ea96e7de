/*
 * Converts LotteryResultsResponse to and from a JSON object with the keys data, pageNumber,
 * totalPages and totalElements, all of them required. fromJson scans keys in any order into
 * nullable locals and builds the page only after the object closes. The data list is decoded
 * element by element through the adapter moshi holds for LotteryResultResponse. toJson writes the
 * four keys in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LotteryResultsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryResultsResponse>() {

    /**
     * Positions here are the numbers returned by selectName and matched by the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")

    /**
     * The parameterized type lets moshi find the element adapter for List<LotteryResultResponse>;
     * if any element fails to decode, the whole page fails.
     */
    private val listOfLotteryResultResponseAdapter: JsonAdapter<List<LotteryResultResponse>> =
        moshi.adapter<List<LotteryResultResponse>>(Types.newParameterizedType(List::class.java,
                                                                             LotteryResultResponse::class.java),
                                                   emptySet(), "data")

    /**
     * One primitive int adapter serves pageNumber, totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "pageNumber")

    override fun toString(): String = "GeneratedJsonAdapter(LotteryResultsResponse)"

    override fun fromJson(reader: JsonReader): LotteryResultsResponse {
        reader.beginObject()
        // The local is named data_ and that name is reported as the property in errors, while
        // "data" is the JSON key.
        var data_: List<LotteryResultResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in place of the list throws here; an empty array is accepted and
                // gives an empty list.
                0 -> data_ = listOfLotteryResultResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                3 -> totalElements = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalElements", "totalElements", reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so fields this class does
                    // not declare are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data_ is passed by position as the first constructor argument and the counts by name;
        // any key that never appeared throws missingProperty.
        return LotteryResultsResponse(data_ ?: throw Util.missingProperty("data_", "data",
                                                                           reader),
                                      pageNumber = pageNumber ?: throw
                                              Util.missingProperty("pageNumber", "pageNumber",
                                                                   reader),
                                      totalPages = totalPages ?: throw
                                              Util.missingProperty("totalPages", "totalPages",
                                                                   reader),
                                      totalElements = totalElements ?: throw
                                              Util.missingProperty("totalElements", "totalElements",
                                                                   reader))
    }

    override fun toJson(writer: JsonWriter, value_: LotteryResultsResponse?) {
        // Null is rejected rather than written; nullSafe() is the wrapper that writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfLotteryResultResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
