/*
 * Reads and writes a HiLoBetAcceptedEvent as a JSON object with a "type" string and a "payload"
 * object. The payload is handed to whatever adapter Moshi supplies for
 * HiLoBetAcceptedEvent.Payload. The event, payload, bet and details adapters therefore form a
 * chain, each reading its own object and delegating the inner one. Both properties are required on
 * read, and unknown keys are skipped.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoBetAcceptedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiLoBetAcceptedEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "payload",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<HiLoBetAcceptedEvent.Payload> =
        moshi.adapter(HiLoBetAcceptedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoBetAcceptedEvent)"

    /**
     * Each known key is collected into a local, so keys may arrive in any order, and a repeated
     * key keeps its later value. An explicit JSON null for either key fails at once, while an
     * absent key fails only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): HiLoBetAcceptedEvent {
        var type: String? = null
        var payload: HiLoBetAcceptedEvent.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                1 ->
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HiLoBetAcceptedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoBetAcceptedEvent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
