/*
 * Converts between JSON objects and SlotsPastCheckoutsResponse, a page of SlotsCheckoutResponse
 * items with its page number, page count and element count. fromJson matches each key against a
 * fixed option table and hands the value to either a list adapter or a shared Int adapter. It
 * builds the result only after the object is closed, so keys may come in any order. toJson writes
 * the same four keys back in a fixed order through the same delegate adapters.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsPastCheckoutsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlotsPastCheckoutsResponse>() {
    /**
     * The order here sets the index selectName returns, so the branches in fromJson (0 data, 1
     * pageNumber, 2 totalPages, 3 totalElements) must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "pageNumber",
        "totalPages",
        "totalElements")

    private val listOfSlotsCheckoutResponseAdapter:
            JsonAdapter<List<SlotsCheckoutResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SlotsCheckoutResponse::class.java),
            emptySet(),
            "data")

    /**
     * One Int adapter serves pageNumber, totalPages and totalElements alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "pageNumber")

    /**
     * Capacity 48 is the exact length of the label: 21 characters for "GeneratedJsonAdapter(", 26
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SlotsPastCheckoutsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SlotsPastCheckoutsResponse {
        var data: List<SlotsCheckoutResponse>? = null
        var pageNumber: Int? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfSlotsCheckoutResponseAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, while an absent key is only caught
                    // after endObject; the error names the property "data_" and the JSON key
                    // "data".
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    pageNumber = intAdapter.fromJson(reader)
                    if (pageNumber == null) {
                        throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                    }
                }
                2 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }
                3 -> {
                    totalElements = intAdapter.fromJson(reader)
                    if (totalElements == null) {
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice the last value wins, since each branch just overwrites its
        // variable.
        return SlotsPastCheckoutsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SlotsPastCheckoutsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfSlotsCheckoutResponseAdapter.toJson(writer, value.data)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value.totalElements)
        writer.endObject()
    }
}
