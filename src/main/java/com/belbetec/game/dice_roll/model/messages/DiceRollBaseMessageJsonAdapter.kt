/*
 * Reads and writes DiceRollBaseMessage, whose only field is type, through Moshi. fromJson ignores
 * every other key, so any JSON object that has a string type can be decoded here just to learn its
 * type. toJson writes an object that holds type alone.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollBaseMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollBaseMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DiceRollBaseMessage").append(')') }

    override fun fromJson(reader: JsonReader): DiceRollBaseMessage {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "type" and -1 for any other name, so for example a payload
            // key is skipped together with its whole value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
            }
        }
        reader.endObject()
        // This fails with missingProperty when no type key was seen. An explicit null type already
        // fails inside the loop.
        return DiceRollBaseMessage(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollBaseMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
