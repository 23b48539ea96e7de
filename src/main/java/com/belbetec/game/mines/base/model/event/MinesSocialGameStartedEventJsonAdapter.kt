/*
 * Converts MinesSocialGameStartedEvent to and from a JSON object with the keys type and payload,
 * delegating each value to an adapter taken from the Moshi instance at construction. fromJson
 * reads the keys in any order and skips unknown ones. It fails if either key is missing or holds
 * null. toJson writes type and then payload, and it rejects a null event.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesSocialGameStartedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesSocialGameStartedEvent>() {
    /**
     * The index order must match the when branches in fromJson, where 0 is type and 1 is payload;
     * reordering these names breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val payloadAdapter: JsonAdapter<MinesSocialGameStartedEvent.Payload> =
        moshi.adapter(MinesSocialGameStartedEvent.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(${"MinesSocialGameStartedEvent"})"

    override fun fromJson(reader: JsonReader): MinesSocialGameStartedEvent = reader.run {
        beginObject()
        var type_: String? = null
        var payload_: MinesSocialGameStartedEvent.Payload? = null
        while (hasNext()) {
            when (selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> type_ = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
                1 -> payload_ = payloadAdapter.fromJson(this) ?: throw Util.unexpectedNull("payload", "payload", this)
                -1 -> {
                    // Unknown name, skip.
                    skipName()
                    // A result of -1 means no name in options matched; the name and its whole
                    // value, nested or not, are consumed so the reader stays aligned on the next
                    // key.
                    skipValue()
                }
            }
        }
        endObject()
        // Missing keys are only detected after the whole object is read, so an input of
        // {"payload": {...}} fails here with a missing type error.
        MinesSocialGameStartedEvent(
            type = type_ ?: throw Util.missingProperty("type", "type", this),
            payload = payload_ ?: throw Util.missingProperty("payload", "payload", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesSocialGameStartedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("type")
            stringAdapter.toJson(this, value_.type)
            name("payload")
            payloadAdapter.toJson(this, value_.payload)
            endObject()
        }
    }
}
