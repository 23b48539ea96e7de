/*
 * Reads and writes WoulibBaseEvent as a JSON object holding only a required string type. Every
 * other key, including nested objects of any shape, is discarded by skipValue. So any event object
 * can be read just far enough to get its type.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibBaseEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibBaseEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("WoulibBaseEvent").append(')')
        }

    override fun fromJson(reader: JsonReader): WoulibBaseEvent {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"type":null} fails here, whereas an object without a type key fails later, at
                // construction.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"payload":{}} arrives here with type still null and throws
        // missingProperty.
        return WoulibBaseEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WoulibBaseEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
