/*
 * Converts BingoBetAcceptedEvent to and from JSON by handling the two top-level keys itself and
 * passing each value to a String or Payload adapter taken from the Moshi instance at construction.
 * Reading accepts the keys in any order, ignores unknown keys, and builds the event only after the
 * whole object is consumed.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoBetAcceptedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BingoBetAcceptedEvent>() {
    /**
     * The indexes here must match the when branches in fromJson: "type" is 0 and "payload" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<BingoBetAcceptedEvent.Payload> =
        moshi.adapter(BingoBetAcceptedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(BingoBetAcceptedEvent)"

    override fun fromJson(reader: JsonReader): BingoBetAcceptedEvent {
        var type: String? = null
        var payload: BingoBetAcceptedEvent.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is caught later by
                // missingProperty. A repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BingoBetAcceptedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BingoBetAcceptedEvent?) {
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
