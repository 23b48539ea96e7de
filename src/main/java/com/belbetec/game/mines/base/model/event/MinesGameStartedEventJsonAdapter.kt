/*
 * Reads and writes MinesGameStartedEvent with Moshi. It hands the type field to a String adapter
 * and the payload to a Payload adapter, both taken from the same Moshi instance. fromJson accepts
 * keys in any order, keeps the last value of a repeated key and fails if either field is null or
 * missing. toJson writes type first and then payload.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON-обработчик для MinesGameStartedEvent.
 */
class MinesGameStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MinesGameStartedEvent>() {

    /**
     * The when in fromJson relies on this order: selectName returns 0 for type and 1 for payload.
     */
    private val options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val payloadAdapter: JsonAdapter<MinesGameStartedEvent.Payload> = moshi.adapter(MinesGameStartedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString() = "GeneratedJsonAdapter(MinesGameStartedEvent)"

    override fun fromJson(reader: JsonReader): MinesGameStartedEvent {
        var type: String? = null
        var payload: MinesGameStartedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload", "payload", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected here, after the whole object has been read. An explicit
        // null fails earlier, through unexpectedNull.
        return MinesGameStartedEvent(
            type = type ?: throw missingProperty("type", "type", reader),
            payload = payload ?: throw missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MinesGameStartedEvent?) {
        // A null event is rejected here, so callers who need to write null must wrap this adapter
        // with nullSafe.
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
}
