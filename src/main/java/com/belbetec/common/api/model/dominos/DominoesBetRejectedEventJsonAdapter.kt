/*
 * Converts DominoesBetRejectedEvent to and from a JSON object keyed "type" and "payload", and
 * passes the payload to the adapter Moshi supplies for Payload. Reading fills locals field by
 * field, skips unknown keys and builds the event only after the object closes, so both fields must
 * be present and non-null. Writing emits both keys in the fixed order type, then payload.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBetRejectedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetRejectedEvent>() {

    /**
     * Index 0 is "type" and 1 is "payload", matching the when branches below; selectName returns
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<DominoesBetRejectedEvent.Payload> =
        moshi.adapter(DominoesBetRejectedEvent.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): DominoesBetRejectedEvent {
        var type: String? = null
        var payload: DominoesBetRejectedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"type":"a","type":"b"} reads as
                // "b"; an explicit null throws at once.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Both calls are needed: skipping only the name would leave its value as the
                    // next token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DominoesBetRejectedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload
                ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesBetRejectedEvent?) {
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

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DominoesBetRejectedEvent").append(')')
    }
}
