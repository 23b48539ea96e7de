/*
 * Reads and writes DominoesTilePlayed with Moshi, handing the type string and the payload object
 * to adapters taken from the Moshi instance at construction. fromJson walks the object keys once
 * and keeps each known field in a local. It builds the object only after endObject, so the order
 * of keys in the JSON does not matter.
 */
package com.belbetec.common.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesTilePlayed.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesTilePlayedJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTilePlayed>() {
    /**
     * selectName returns an index into this list, so 0 means type and 1 means payload in fromJson,
     * and reordering these names would swap the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "type")

    private val payloadAdapter: JsonAdapter<Payload> =
        moshi.adapter<Payload>(Payload::class.java, emptySet<Annotation>(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(DominoesTilePlayed)"

    override fun fromJson(reader: JsonReader): DominoesTilePlayed? {
        var type: String? = null
        var payload: Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here through unexpectedNull, while a key
                // that never appears fails later through missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                else -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped to move the reader on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is used, because the locals are simply
        // overwritten.
        return DominoesTilePlayed(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DominoesTilePlayed?) {
        // A null value is refused instead of being written as JSON null, so nullable writes have
        // to go through nullSafe().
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
