/*
 * Reads and writes HiLoBetRejectedEvent as a JSON object with Moshi. fromJson matches names by
 * index against options, decodes type with a String adapter and payload with a Payload adapter
 * from the same Moshi instance, and skips unknown names. Both properties are required, so the
 * constructor is called directly with no defaults mask.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoBetRejectedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoBetRejectedEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Nested decoding happens within this reader's stream, so the payload object is fully read
     * before the outer loop continues.
     */
    private val payloadAdapter: JsonAdapter<HiLoBetRejectedEvent.Payload> =
        moshi.adapter(HiLoBetRejectedEvent.Payload::class.java, emptySet(), "payload")

    /**
     * 42 is the exact length of the result: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HiLoBetRejectedEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): HiLoBetRejectedEvent {
        var type: String? = null
        var payload: HiLoBetRejectedEvent.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    // A JSON null payload raises unexpectedNull; an absent payload is caught after
                    // endObject by missingProperty.
                    payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is read, so if a name is repeated, the last value read
        // wins.
        return HiLoBetRejectedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * Throws on null instead of writing JSON null; callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetRejectedEvent?) {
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
