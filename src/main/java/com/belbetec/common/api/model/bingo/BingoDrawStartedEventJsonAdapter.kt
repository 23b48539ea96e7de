/*
 * Converts BingoDrawStartedEvent to and from a JSON object with the keys "type" and "payload". The
 * string goes through Moshi's String adapter, and the payload goes through whatever adapter Moshi
 * resolves for Payload. Reading accepts the keys in any order and ignores unknown ones, but fails
 * on an explicit null or a missing key.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoDrawStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<BingoDrawStartedEvent>() {

    /**
     * selectName returns each key's index in this list, 0 for type and 1 for payload, and the when
     * branches depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<BingoDrawStartedEvent.Payload> = moshi.adapter<BingoDrawStartedEvent.Payload>(BingoDrawStartedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BingoDrawStartedEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): BingoDrawStartedEvent {
        reader.beginObject()
        var type: String? = null
        var payload: BingoDrawStartedEvent.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
                    reader)
                -1 -> {
                  // For an unknown key (-1), both the name and its whole value must be skipped so
                  // the reader stays aligned on the next key.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key sent as null has already failed inside the loop with unexpectedNull, so a null
        // remaining here means the key never appeared. If a key repeats, its last value wins.
        return BingoDrawStartedEvent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BingoDrawStartedEvent?) {
        // Null is rejected outright, so a nullable event needs this adapter wrapped with
        // nullSafe().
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
