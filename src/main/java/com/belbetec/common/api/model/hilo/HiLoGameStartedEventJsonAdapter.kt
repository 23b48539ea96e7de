/*
 * Converts HiLoGameStartedEvent to and from JSON. The type string and the nested payload go to
 * adapters that the constructor gets once from Moshi. Reading accepts the two keys in any order
 * and skips unknown keys. It builds the event only after the whole object has been read.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoGameStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<HiLoGameStartedEvent>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::
        class.java,
        emptySet(), "type")

    private val payloadAdapter: JsonAdapter<HiLoGameStartedEvent.Payload> =
            moshi.adapter(HiLoGameStartedEvent.Payload::class.java, emptySet(),
                    "payload")

    override fun fromJson(reader: JsonReader): HiLoGameStartedEvent? {
        var type: String? = null
        var payload: HiLoGameStartedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once through unexpectedNull, and a
                // repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after endObject: {"type":"x"} is read in full and then
        // throws missingProperty for payload.
        return HiLoGameStartedEvent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoGameStartedEvent?) {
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

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HiLoGameStartedEvent").append(')')
    }
}
