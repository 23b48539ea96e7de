/*
 * Converts DominoesBetDetails to and from a JSON object whose single required field is the string
 * "type". fromJson keeps only that field and skips every other key, and toJson writes it back as
 * the object's sole member.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBetDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("DominoesBetDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): DominoesBetDetails {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"type":"HIT","x":1}, this stores "HIT" and the -1 branch skips x.
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        // A null type stops parsing with an error that names the field.
                        throw Util.unexpectedNull("type", "type", reader)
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
        // If "type" never appeared, the error is thrown here instead, after the whole object has
        // been read.
        return DominoesBetDetails(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesBetDetails?) {
        if (value_ == null) {
            // Null values are refused; wrap the adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
