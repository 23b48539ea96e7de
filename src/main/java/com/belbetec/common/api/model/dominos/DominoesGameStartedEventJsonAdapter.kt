/*
 * Reads and writes the started event as a JSON object with exactly two fields, "type" and
 * "payload". Both fields are handled by adapters taken from the given Moshi instance, and the
 * payload adapter handles all nested content.
 */
package com.belbetec.common.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesGameStartedEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesGameStartedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DominoesGameStartedEvent>() {

    /**
     * selectName returns the position in this list, so 0 means type and 1 means payload; the when
     * branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(
        Payload::class.java, emptySet(), "payload"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent").append(')')
    }

    /**
     * An explicit JSON null throws at once, while an absent field throws only after the whole
     * object is read. A repeated name keeps its last value, and unknown names are skipped.
     */
    override fun fromJson(reader: JsonReader): DominoesGameStartedEvent {
        var type: String? = null
        var payload: Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload", "payload", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks, so a missing field is reported only once its
        // closing brace has been read.
        reader.endObject()
        return DominoesGameStartedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent?) {
        // Rejects null instead of writing a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
