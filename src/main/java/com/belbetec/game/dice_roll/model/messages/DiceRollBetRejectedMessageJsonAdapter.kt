/*
 * Reads and writes DiceRollBetRejectedMessage as a JSON object with the keys type and payload. The
 * type string goes through the String adapter, and the payload goes through the adapter Moshi
 * returns for DiceRollBetRejectedMessage.Payload, which reads the nested details and reason. Both
 * keys must be present and non-null when reading, and toJson writes type first, then payload.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollBetRejectedMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceRollBetRejectedMessage>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "payload",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val payloadAdapter: JsonAdapter<DiceRollBetRejectedMessage.Payload> =
        moshi.adapter(
            DiceRollBetRejectedMessage.Payload::class.java,
            emptySet(),
            "payload",
        )

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("DiceRollBetRejectedMessage").append(')')
        }

    override fun fromJson(reader: JsonReader): DiceRollBetRejectedMessage {
        var type: String? = null
        var payload: DiceRollBetRejectedMessage.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; selectName maps type to 0, payload to 1 and anything
            // else to -1, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null left here means the key was never seen; for example, {"type":"x"} passes the loop
        // but throws for payload.
        return DiceRollBetRejectedMessage(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiceRollBetRejectedMessage?,
    ) {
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
