/*
 * Converts a SportParticipantScoreEntity to and from a JSON object with the keys participantId and
 * value, using Moshi's String and Int adapters for the two fields. Reading accepts the keys in any
 * order, keeps each in a local variable and builds the entity once the object closes. Writing
 * always emits both keys in that fixed order.
 */
package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportParticipantScoreEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SportParticipantScoreEntity>() {
    /**
     * selectName returns 0 for participantId and 1 for value, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("participantId",
            "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "participantId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "value")
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SportParticipantScoreEntity").append(')') }

    /**
     * Both fields are required: a key given as JSON null throws at once, and a key still unset at
     * the end throws missing-property. For example, {"participantId":"a","value":3,"x":1} yields
     * the entity with x skipped, while {"participantId":"a"} fails on value. A repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): SportParticipantScoreEntity {
        var participantId: String? = null
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> participantId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("participantId", "participantId", reader)
                1 -> value_ = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SportParticipantScoreEntity(
                participantId = participantId ?: throw Util.missingProperty("participantId", "participantId", reader),
value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * A null entity is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SportParticipantScoreEntity?) {
        if (value_ == null) {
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
