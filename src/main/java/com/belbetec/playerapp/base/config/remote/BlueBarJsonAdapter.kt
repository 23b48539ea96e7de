/*
 * Moshi adapter between JSON objects and BlueBar. Both fields go through one String? adapter and
 * nothing is required, so no input object makes it throw for a missing field. For example, {}
 * reads as BlueBar(null, null), and unknown names are skipped. toJson writes title, then message.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlueBarJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BlueBar>() {
    /**
     * Index 0 is title and index 1 is message in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")
    /**
     * One String? adapter serves both fields; "title" only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BlueBar").append(')') }

    override fun fromJson(reader: JsonReader): BlueBar {
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown name, including nested
                    // objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks are needed, as both constructor parameters accept null.
        return BlueBar(
                title = title,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlueBar?) {
        if (value_ == null) {
            // A null bar needs nullSafe() around this adapter to be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
