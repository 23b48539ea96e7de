/*
 * Converts LotteryResultsResponse to and from JSON. fromJson reads each of the four keys into a
 * nullable local, using the list adapter or the shared Int adapter, and skips unknown keys. It
 * builds the page only once the object is closed and every key has been seen. toJson writes the
 * same four keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

class LotteryResultsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryResultsResponse>() {

    /**
     * Branch numbers in fromJson are positions in this list: data 0, pageNumber 1, totalPages 2,
     * totalElements 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
            "totalPages", "totalElements")

    /**
     * Built from the parameterized type List<LotteryResultResponse>, so each element goes through
     * the LotteryResultResponse adapter; a failure on any element fails the whole page.
     */
    private val listOfLotteryResultResponseAdapter: JsonAdapter<kotlin.collections.List<LotteryResultResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LotteryResultResponse::class.java), emptySet(), "data")

    /**
     * One adapter serves all three Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pageNumber")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LotteryResultsResponse {
        reader.beginObject()
        // Named data_ in the error helpers, so a null or missing data key is reported under that
        // name together with the JSON key data.
        var data_: List<LotteryResultResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ =
                            listOfLotteryResultResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                }
                1 -> {
                    pageNumber = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                }
                2 -> {
                    totalPages = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalPages", "totalPages", reader)
                }
                3 -> {
                    totalElements = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalElements", "totalElements", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are consumed whole, including nested objects
                    // or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No relation between the counters is checked; for example, pageNumber 5 with totalPages 2
        // is accepted as given.
        return LotteryResultsResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                pageNumber = pageNumber ?:
                    throw Util.missingProperty("pageNumber", "pageNumber", reader),
                totalPages = totalPages ?:
                    throw Util.missingProperty("totalPages", "totalPages", reader),
                totalElements = totalElements ?:
                    throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LotteryResultsResponse?) {
        // Writing a null page throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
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

    override fun toString(): String {
        // Capacity 44 is the exact length: 21 characters of prefix, 22 of class name and 1 closing
        // parenthesis.
        return StringBuilder(44).apply {
            append("GeneratedJsonAdapter(").append("LotteryResultsResponse").append(')')
        }.toString()
    }
}
