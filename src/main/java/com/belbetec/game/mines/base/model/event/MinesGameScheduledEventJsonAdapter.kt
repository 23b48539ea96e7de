/*
 * Reads and writes MinesGameScheduledEvent as a JSON object with the keys type and payload,
 * passing the payload object to the Payload adapter taken from the given Moshi. Reading gathers
 * the known keys into nullable locals, skips unknown ones, and builds the event only after the
 * object closes.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesGameScheduledEventJsonAdapter(moshi: Moshi) : JsonAdapter<MinesGameScheduledEvent>() {
    /**
     * selectName returns 0 for type, 1 for payload and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
        emptySet(), "type")
    private val payloadAdapter: JsonAdapter<MinesGameScheduledEvent.Payload> =
        moshi.adapter(MinesGameScheduledEvent.Payload::class.java, emptySet(), "payload")
    override fun fromJson(reader: JsonReader): MinesGameScheduledEvent {
        var type: kotlin.String? = null
        var payload: MinesGameScheduledEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once, and if a key appears
                // twice the later value wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws a missing-property error naming
        // that key.
        return MinesGameScheduledEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesGameScheduledEvent?) {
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

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("MinesGameScheduledEvent").append(')')
    }
}
