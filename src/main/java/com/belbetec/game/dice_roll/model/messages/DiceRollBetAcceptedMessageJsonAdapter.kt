/*
 * Converts DiceRollBetAcceptedMessage to and from JSON with Moshi. fromJson reads the outer
 * object, takes type as a string and hands the whole payload value to the Payload adapter from the
 * same Moshi instance. toJson mirrors this and writes type, then payload. Both fields are
 * required, so a message is rejected if it lacks either one or carries null for it. Unknown keys
 * are skipped.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollBetAcceptedMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollBetAcceptedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The Payload adapter is looked up once, at construction, and everything under the payload key
     * is read and written by it rather than here.
     */
    private val payloadAdapter: JsonAdapter<DiceRollBetAcceptedMessage.Payload> =
        moshi.adapter(DiceRollBetAcceptedMessage.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DiceRollBetAcceptedMessage").append(')') }

    override fun fromJson(reader: JsonReader): DiceRollBetAcceptedMessage {
        var type: String? = null
        var payload: DiceRollBetAcceptedMessage.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
                1 -> {
                    // A null payload fails here with unexpectedNull, while a missing payload key
                    // fails only after the loop, with missingProperty.
                    payload = payloadAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("payload", "payload", reader)
                }
            }
        }
        reader.endObject()
        return DiceRollBetAcceptedMessage(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollBetAcceptedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
