/*
 * Reads and writes a SoccerLeagueEntity with Moshi as a JSON object with the keys "id" and
 * "displayName". fromJson walks the object once, matches each key against options, and hands the
 * value to a String adapter obtained from the Moshi instance given to the constructor. toJson
 * writes both keys in that fixed order.
 */
package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoccerLeagueEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SoccerLeagueEntity>() {
    /**
     * Index 0 is "id" and index 1 is "displayName", and the branches in fromJson depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "displayName")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SoccerLeagueEntity").append(')') }

    override fun fromJson(reader: JsonReader): SoccerLeagueEntity {
        var id: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id may be absent or an explicit JSON null, and it stays null either way; when a
                // key repeats, the last value wins.
                0 -> id = nullableStringAdapter.fromJson(reader)
                // displayName is stricter: an explicit null throws here, and a missing key throws
                // below once the object is closed.
                1 -> displayName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerLeagueEntity(
                id = id,
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerLeagueEntity?) {
        if (value_ == null) {
            // A null value is refused here; wrapping the adapter with nullSafe() writes it as JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
