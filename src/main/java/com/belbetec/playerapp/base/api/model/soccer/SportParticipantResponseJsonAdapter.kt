/*
 * Converts SportParticipantResponse to and from JSON whose keys match the property names. fromJson
 * gathers the three strings into nullable locals and then rejects any that were left unset. toJson
 * writes them back in the same fixed order. Every field is a non-null String, so one delegate
 * adapter serves all three.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportParticipantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportParticipantResponse?>() {
    /**
     * Each key's index here matches the number in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SportParticipantResponse {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws at once, before the end
                // of the object is reached.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                  "name", reader)

                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                  "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null, so a missing-property error is thrown
        // here naming both the property and the JSON key.
        id ?: throw Util.missingProperty("id", "id", reader)

        name ?: throw Util.missingProperty("name", "name", reader)

        type ?: throw Util.missingProperty("type", "type", reader)

        return SportParticipantResponse(
                id = id,
                name = name,
                type = type
        )
    }

    /**
     * A null value throws, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SportParticipantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 24
        // for "SportParticipantResponse" and 1 for the closing parenthesis.
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("SportParticipantResponse")
            .append(')')
            .toString()
    }
}
