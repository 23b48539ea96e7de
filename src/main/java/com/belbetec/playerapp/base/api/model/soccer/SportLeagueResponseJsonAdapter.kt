/*
 * Moshi adapter between JSON objects and SportLeagueResponse. fromJson fills id, tag and
 * displayName from the matching names and skips any others. It throws when displayName is a JSON
 * null or missing, while id and tag just stay null. toJson writes the three fields in that order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportLeagueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportLeagueResponse>() {
    /**
     * Indexes 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tag", "displayName")
    /**
     * Shared by id and tag; the "id" argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(SportLeagueResponse)"

    override fun fromJson(reader: JsonReader): SportLeagueResponse {
        var id: String? = null
        var tag: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> tag = nullableStringAdapter.fromJson(reader)
                // A null displayName fails at once, and the error carries the reader's path.
                // Absence is caught when the result is built.
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, so nested data under an unknown name is
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"displayName":"X"}, the result is SportLeagueResponse(null, null, "X").
        return SportLeagueResponse(
            id = id,
            tag = tag,
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportLeagueResponse?) {
        if (value_ == null) {
            // A null league can only be written through nullSafe() around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
