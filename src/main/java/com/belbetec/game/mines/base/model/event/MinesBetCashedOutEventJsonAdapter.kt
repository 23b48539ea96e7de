/*
 * Converts MinesBetCashedOutEvent to and from a JSON object with the keys type and payload.
 * Reading walks the object once and hands each value to an adapter that is resolved from the Moshi
 * instance at construction. The nested payload goes to the Payload adapter. Missing fields are
 * checked only after the closing brace. Writing emits both keys in a fixed order.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesBetCashedOutEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MinesBetCashedOutEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinesBetCashedOutEvent>() {
    /**
     * The order of keys here fixes the indices that selectName returns below: 0 is type and 1 is
     * payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<Payload> =
        moshi.adapter(Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(MinesBetCashedOutEvent)"

    override fun fromJson(reader: JsonReader): MinesBetCashedOutEvent {
        var type: String? = null
        var payload: Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, so extra fields are
            // ignored. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws here, while an explicit null has already thrown during the loop.
        return MinesBetCashedOutEvent(
            type = type ?: throw missingProperty("type", "type", reader),
            payload = payload ?: throw missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesBetCashedOutEvent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
