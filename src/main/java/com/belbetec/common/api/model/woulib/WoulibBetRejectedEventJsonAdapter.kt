/*
 * Converts WoulibBetRejectedEvent to and from a JSON object with the keys "type" and "payload".
 * Reading walks the object once and matches each key against a fixed option list. It sends "type"
 * to a String adapter, sends "payload" to the Payload adapter taken from the same Moshi instance,
 * and skips any other key. Both properties are required, so an explicit null or an absent key
 * raises an error rather than building a partial event. Writing emits the two keys in fixed order
 * and rejects a null event.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibBetRejectedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibBetRejectedEvent>() {
    /**
     * Option indices must stay in step with the when branches in fromJson: index 0 is "type" and
     * index 1 is "payload".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<WoulibBetRejectedEvent.Payload> =
        moshi.adapter(WoulibBetRejectedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WoulibBetRejectedEvent" + ")"

    override fun fromJson(reader: JsonReader): WoulibBetRejectedEvent {
        var type: String? = null
        var payload: WoulibBetRejectedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option's index or -1, and a repeated key is simply
            // reassigned, so its last value wins.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibBetRejectedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibBetRejectedEvent?) {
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
