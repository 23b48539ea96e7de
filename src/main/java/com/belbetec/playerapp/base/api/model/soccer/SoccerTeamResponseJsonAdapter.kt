/*
 * Maps SoccerTeamResponse to and from a JSON object with "id" and "name", both optional strings
 * handled by one shared nullable String adapter. fromJson leaves a property null when its key is
 * absent or null and ignores any other key, so it never fails because a field is missing. toJson
 * writes both keys in order and rejects only a null team object.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoccerTeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerTeamResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter:
            JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SoccerTeamResponse)" }

    override fun fromJson(reader: JsonReader): SoccerTeamResponse {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                // With duplicate "name" keys, the last one read is kept.
                1 -> name = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SoccerTeamResponse(
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerTeamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
