/*
 * Converts WoulibGameEndedEvent to and from a JSON object with "type" and "payload". fromJson
 * reads keys in whatever order they arrive. It passes "type" to a String adapter and hands the
 * nested "payload" object to the Payload adapter from the same Moshi instance, which parses id and
 * m. Unknown keys are skipped, and both known keys must be non-null. Missing keys are checked only
 * after the object closes. toJson writes type, then payload, and rejects a null event.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibGameEndedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibGameEndedEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<WoulibGameEndedEvent.Payload> =
        moshi.adapter(WoulibGameEndedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WoulibGameEndedEvent" + ")"

    override fun fromJson(reader: JsonReader): WoulibGameEndedEvent {
        var type: String? = null
        var payload: WoulibGameEndedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The nested adapter consumes the entire payload object, so the loop resumes at
                // the next key of the outer object.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the result leaves the reader just past it, so an
        // enclosing parser can continue with the next token.
        reader.endObject()
        return WoulibGameEndedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibGameEndedEvent?) {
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
