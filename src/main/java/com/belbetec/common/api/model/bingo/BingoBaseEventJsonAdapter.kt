/*
 * Converts BingoBaseEvent to and from a JSON object whose only read and written member is the
 * string "type". Reading scans every member, keeps the last "type" seen and skips the rest, then
 * builds the event once the object closes. Writing rejects a null event instead of emitting JSON
 * null.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoBaseEventJsonAdapter(moshi: Moshi) : JsonAdapter<BingoBaseEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BingoBaseEvent {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                // Index 0 is "type", and an explicit JSON null here throws instead of being
                // stored.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                
                -1 -> {
                    // Unknown names are consumed along with their values so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "type" fails only here, after the whole object has been read.
        return BingoBaseEvent(type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: BingoBaseEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BingoBaseEvent").append(')')
        }
}
