/*
 * Moshi adapter between JSON objects and SportLocationResponse. fromJson reads id and name in any
 * order and skips names it does not know. name must be present and non-null, while id may be
 * missing or null. toJson writes id, then name.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportLocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportLocationResponse>() {
    /**
     * Index 0 is id and index 1 is name, as used by the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(SportLocationResponse)"

    override fun fromJson(reader: JsonReader): SportLocationResponse {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A JSON null for name throws here, and the error carries the path. A missing name
                // is caught after the loop.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the value of an unknown name, nested parts included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":"Y"}, the result is SportLocationResponse(null, "Y").
        return SportLocationResponse(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportLocationResponse?) {
        if (value_ == null) {
            // A null location needs nullSafe() around this adapter to be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
