/*
 * Reads and writes WoulibMultiplierChangedEvent as a two-key JSON object, handing the nested
 * payload object to the Payload adapter obtained from Moshi.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibMultiplierChangedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<WoulibMultiplierChangedEvent>() {

    /**
     * Index 0 is type and index 1 is payload; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val payloadAdapter: JsonAdapter<WoulibMultiplierChangedEvent.Payload> =
        moshi.adapter(WoulibMultiplierChangedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(WoulibMultiplierChangedEvent)"

    /**
     * Both properties are required: an explicit null fails immediately, an absent key fails after
     * the object is closed, and any other key is skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): WoulibMultiplierChangedEvent {
        var type: String? = null
        var payload: WoulibMultiplierChangedEvent.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The whole nested object is consumed by payloadAdapter, and any exception it
                // raises propagates out of this call.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read is the one passed here; for example, type
        // "a" followed by type "b" yields type "b".
        return WoulibMultiplierChangedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    /**
     * Writes type before payload, whatever order the source JSON used; a null event throws
     * NullPointerException instead of emitting null.
     */
    override fun toJson(writer: JsonWriter, value: WoulibMultiplierChangedEvent?) {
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
