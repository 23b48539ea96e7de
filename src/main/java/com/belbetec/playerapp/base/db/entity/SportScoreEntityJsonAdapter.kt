/*
 * Converts a SportScoreEntity to and from a JSON object with the keys period and
 * participantScores. The list is read and written by a Moshi adapter for
 * List<SportParticipantScoreEntity>, so each element goes through that entity's own adapter.
 * Reading scans keys in any order, skips unknown ones and builds the entity after endObject.
 */
package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportScoreEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SportScoreEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("period",
            "participantScores")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "period")
    /**
     * The parameterized List type lets Moshi pick the element adapter for
     * SportParticipantScoreEntity rather than treating items as untyped values.
     */
    private val listOfSportParticipantScoreEntityAdapter: JsonAdapter<List<SportParticipantScoreEntity>?> =
            moshi.adapter<List<SportParticipantScoreEntity>?>(Types.newParameterizedType(List::class.java,
            SportParticipantScoreEntity::class.java), emptySet(), "participantScores")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SportScoreEntity").append(')') }

    override fun fromJson(reader: JsonReader): SportScoreEntity {
        var period: String? = null
        var participantScores: List<SportParticipantScoreEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // period is optional: both a JSON null and an absent key leave it null without
                // error.
                0 -> period = nullableStringAdapter.fromJson(reader)
                // participantScores must be present and non-null. An empty array [] is accepted
                // and gives an empty list.
                1 -> participantScores = listOfSportParticipantScoreEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("participantScores", "participantScores", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SportScoreEntity(
                period = period,
participantScores = participantScores ?: throw Util.missingProperty("participantScores", "participantScores", reader)
        )
    }

    /**
     * period is named even when null. Whether the null value is actually written depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SportScoreEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("participantScores")
        listOfSportParticipantScoreEntityAdapter.toJson(writer, value_.participantScores)
        writer.endObject()
    }
}
