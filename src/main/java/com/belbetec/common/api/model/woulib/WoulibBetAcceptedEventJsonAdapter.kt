/*
 * Serializes WoulibBetAcceptedEvent as a JSON object with a type string and a nested payload
 * object. The payload is read and written entirely by a Payload adapter looked up from the same
 * Moshi instance. Its key names and nullability therefore come from that adapter, not from this
 * class. Both top-level fields are required: a JSON null fails while the key is read, and an
 * absent key fails after the object closes.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibBetAcceptedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibBetAcceptedEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Resolved once per adapter instance. Moshi must be able to supply an adapter for Payload,
     * including its BigDecimal amount, or constructing this adapter fails.
     */
    private val payloadAdapter: JsonAdapter<WoulibBetAcceptedEvent.Payload> =
            moshi.adapter(WoulibBetAcceptedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("WoulibBetAcceptedEvent").append(')')
        }

    override fun fromJson(reader: JsonReader): WoulibBetAcceptedEvent {
        var type: String? = null
        var payload: WoulibBetAcceptedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // Reading the payload consumes its whole nested object, so the loop resumes at the
                // next top-level key.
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
        // An object holding only "type" reaches here with payload null and throws missingProperty.
        return WoulibBetAcceptedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WoulibBetAcceptedEvent?) {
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
