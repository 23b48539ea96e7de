/*
 * Converts a MinesSocialCellSelectedEvent to and from a JSON object with the keys type and
 * payload. fromJson reads the keys in any order into local nullables and passes the payload value
 * to the Payload adapter that Moshi supplies. It builds the event only once both keys have been
 * seen. toJson always writes type first and then payload.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesSocialCellSelectedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesSocialCellSelectedEvent>() {

    /**
     * selectName returns the position of a key in this list, so the 0 and 1 branches below depend
     * on this order.
     */
    private val options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val payloadAdapter: JsonAdapter<MinesSocialCellSelectedEvent.Payload> = moshi.adapter(
        MinesSocialCellSelectedEvent.Payload::class.java, emptySet(), "payload"
    )

    override fun fromJson(reader: JsonReader): MinesSocialCellSelectedEvent {
        var type: String? = null
        var payload: MinesSocialCellSelectedEvent.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails at once, which is separate from
                // the check for absent keys after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload", "payload", reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the incoming JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null here means the key never appeared; for {"type":"x"}, payload stays null and
        // missingProperty is thrown.
        return MinesSocialCellSelectedEvent(
            type ?: throw Util.missingProperty("type", "type", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MinesSocialCellSelectedEvent?) {
        // A null event is refused, so callers that need a JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MinesSocialCellSelectedEvent").append(')')
    }
}
