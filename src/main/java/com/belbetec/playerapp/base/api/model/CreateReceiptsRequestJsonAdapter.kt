/*
 * Converts a CreateReceiptsRequest to and from a JSON object whose two keys, checkoutIds and
 * format, are both required and non-null. Both value adapters are resolved once from the given
 * Moshi and shared by fromJson and toJson. Reading collects keys into locals and builds the
 * request only after the object closes.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateReceiptsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateReceiptsRequest>() {
    /**
     * Index order matters: selectName returns 0 for checkoutIds and 1 for format, which must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutIds", "format")

    /**
     * Elements are boxed Long; the trailing name only labels lookup failures.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "checkoutIds")

    private val formatAdapter: JsonAdapter<CreateReceiptsRequest.Format> = moshi.adapter(CreateReceiptsRequest.Format::class.java, emptySet(),
        "format")

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateReceiptsRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): CreateReceiptsRequest {
        var checkoutIds: List<Long>? = null
        var format: CreateReceiptsRequest.Format? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // checkoutIds
                    checkoutIds = listOfLongAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("checkoutIds", "checkoutIds", reader)
                }
                1 -> {
                    // format
                    format = formatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("format", "format", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key reaches here still null and throws; an explicit JSON null was already
        // rejected inside the loop.
        return CreateReceiptsRequest(
            checkoutIds = checkoutIds ?: throw Util.missingProperty("checkoutIds", "checkoutIds", reader),
            format = format ?: throw Util.missingProperty("format", "format", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateReceiptsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutIds")
        listOfLongAdapter.toJson(writer, value_.checkoutIds)
        writer.name("format")
        formatAdapter.toJson(writer, value_.format)
        writer.endObject()
    }
}
