/*
 * Reads and writes a NicknamesResponse as a JSON object with the keys "data", "pageNumber",
 * "totalPages" and "totalElements". fromJson scans keys in any order and puts each value into a
 * nullable local. It builds the object only after the closing brace, so an absent key is reported
 * once the whole object has been read. The list goes through an adapter for List<NicknameResponse>
 * taken from Moshi, and the three integers share one Int adapter.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NicknamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NicknamesResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")
    private val listOfNicknameResponseAdapter: JsonAdapter<List<NicknameResponse>> =
        moshi.adapter<List<NicknameResponse>>(Types.newParameterizedType(List::class.java,
        NicknameResponse::class.java), emptySet(), "data")
    /**
     * This adapter is built for the primitive int type, and it serves all three counters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "pageNumber")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NicknamesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NicknamesResponse {
        var data_: List<NicknameResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject(
          )
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The property name reported in error messages is "data_", with the underscore,
                // while the JSON name stays "data".
                0 -> data_ =
                        listOfNicknameResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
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
        reader.endObject()
        // The missing-property checks run in argument order, so only the first absent key is
        // reported. For example, {"data":[],"pageNumber":1,"totalPages":1} gets here with
        // totalElements still null and throws for that key.
        return NicknamesResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements",
                    reader)
        )
    }

    /**
     * Keys are always written in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: NicknamesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNicknameResponseAdapter.toJson(writer, value_.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
