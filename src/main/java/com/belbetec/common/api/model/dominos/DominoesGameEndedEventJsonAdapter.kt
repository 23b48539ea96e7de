/*
 * Reads and writes DominoesGameEndedEvent as a JSON object with "type" and "payload" keys, and
 * passes the payload to Moshi's adapter for DominoesGameEndedEvent.Payload. fromJson accepts the
 * keys in any order and ignores extra ones, but fails if either field is null or absent. toJson
 * always writes type first, then payload.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesGameEndedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesGameEndedEvent>() {

    /**
     * Positions here are the numbers selectName returns: "type" gives 0, "payload" gives 1, and
     * any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<DominoesGameEndedEvent.Payload> =
        moshi.adapter(DominoesGameEndedEvent.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): DominoesGameEndedEvent {
        var type: String? = null
        var payload: DominoesGameEndedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // If payload appears twice, each occurrence is parsed in full and the last one is
                // kept.
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after endObject, so an object lacking "type" is
        // consumed completely before missingProperty throws.
        return DominoesGameEndedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload
                ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesGameEndedEvent?) {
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

    /**
     * Only labels the adapter when it is printed; it plays no part in reading or writing.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DominoesGameEndedEvent").append(')')
    }
}
