/*
 * Moshi adapter between JSON objects and SportParticipantScoreResponse. fromJson reads
 * participantId and value in any order, skips other names, and throws when either is a JSON null
 * or missing. toJson writes participantId, then value.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportParticipantScoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportParticipantScoreResponse>() {
    /**
     * Index 0 is participantId and index 1 is value in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("participantId", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "participantId")
    /**
     * Primitive int adapter: a value such as 2.5, or a number beyond Int range, makes fromJson
     * throw instead of truncating.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(SportParticipantScoreResponse)"

    override fun fromJson(reader: JsonReader): SportParticipantScoreResponse {
        var participantId: String? = null
        // A nullable local, so a missing value can be told apart from a real score of 0.
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> participantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantId", "participantId", reader)
                // The error names the local value_ as well as the JSON name value.
                1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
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
        // Both fields are required, so {"value":3} fails here on the missing participantId.
        return SportParticipantScoreResponse(
            participantId = participantId ?: throw Util.missingProperty("participantId", "participantId", reader),
            value = value_ ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportParticipantScoreResponse?) {
        if (value_ == null) {
            // A null score needs nullSafe() around this adapter to be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participantId")
        stringAdapter.toJson(writer, value_.participantId)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
