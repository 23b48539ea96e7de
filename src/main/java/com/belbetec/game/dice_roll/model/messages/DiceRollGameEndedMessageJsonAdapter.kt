/*
 * Reads and writes the outer message object, handing the type string to a String adapter and the
 * payload object to the Payload adapter taken from the same Moshi instance. fromJson accepts the
 * keys in any order, keeps them in nullable locals, and builds the message only after the object
 * closes. As a result, an explicit JSON null fails at once, while a missing key fails only at the
 * end. toJson always writes type first, then payload.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollGameEndedMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollGameEndedMessage>() {
    /**
     * selectName returns the index into this list: 0 for "type", 1 for "payload", or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val payloadAdapter: JsonAdapter<DiceRollGameEndedMessage.Payload> =
        moshi.adapter(DiceRollGameEndedMessage.Payload::class.java, emptySet(), "payload")

    /**
     * The capacity 46 is 21 + 24 + 1, the lengths of the three appended pieces, so the builder
     * never grows.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DiceRollGameEndedMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): DiceRollGameEndedMessage {
        var type: String? = null
        var payload: DiceRollGameEndedMessage.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload =
                        payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // message do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch just overwrites its
        // local.
        return DiceRollGameEndedMessage(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollGameEndedMessage?) {
        // A null value cannot be written here, so callers writing nullable messages must wrap the
        // adapter with nullSafe().
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
