/*
 * Reads and writes a SportParticipantEntity with Moshi as a JSON object with the keys "id", "name"
 * and "type". All three values are required strings, so one non-null String adapter from the
 * constructor's Moshi instance serves every field. fromJson collects the values into nullable
 * locals and builds the entity only after the object is closed. toJson writes the keys in the same
 * fixed order.
 */
package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportParticipantEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SportParticipantEntity>() {
    /**
     * Positions 0, 1 and 2 select the branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type")
    /**
     * The name and type fields use this adapter too; the "id" argument only labels the field for
     * Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SportParticipantEntity").append(')') }

    override fun fromJson(reader: JsonReader): SportParticipantEntity {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given an explicit JSON null throws at once, naming that key; a repeated
                // key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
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
        // A key that never appeared throws missingProperty. The keys are checked in the order id,
        // name, type, so the first absent one is the one reported.
        return SportParticipantEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportParticipantEntity?) {
        // A null value is refused; an adapter wrapped with nullSafe() writes JSON null instead.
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
}
