/*
 * Moshi adapter between JSON objects and SportScoreResponse. fromJson reads period and the
 * participantScores array and skips other names. period may be null or missing, but
 * participantScores may not. Each element of the array is read by the
 * SportParticipantScoreResponse adapter that Moshi resolves, so one bad element fails the whole
 * score. toJson writes period, then the list.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportScoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportScoreResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("period", "participantScores")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "period")
    /**
     * The parameterized type asks Moshi for a List adapter that delegates each element to the
     * element type's adapter.
     */
    private val listOfSportParticipantScoreResponseAdapter: JsonAdapter<List<SportParticipantScoreResponse>> = moshi.adapter<List<SportParticipantScoreResponse>>(Types.newParameterizedType(List::class.java, SportParticipantScoreResponse::class.java), emptySet(), "participantScores")

    override fun toString(): String = "GeneratedJsonAdapter(SportScoreResponse)"

    override fun fromJson(reader: JsonReader): SportScoreResponse {
        var period: String? = null
        var participantScores: List<SportParticipantScoreResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> period = nullableStringAdapter.fromJson(reader)
                // An empty array gives an empty list and is accepted; a JSON null throws here,
                // with the reader's path.
                1 -> participantScores = listOfSportParticipantScoreResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantScores", "participantScores", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown name, including nested
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing participantScores name is only caught here, since the loop never assigns it.
        return SportScoreResponse(
            period = period,
            participantScores = participantScores ?: throw Util.missingProperty("participantScores", "participantScores", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportScoreResponse?) {
        // A null score needs nullSafe() around this adapter to be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("participantScores")
        listOfSportParticipantScoreResponseAdapter.toJson(writer, value_.participantScores)
        writer.endObject()
    }
}
