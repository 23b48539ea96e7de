/*
 * Converts BingoGameResultUpdated to and from JSON with a string "type" and a nested "payload"
 * object. Reading accepts the keys in any order and ignores unknown ones. Writing always emits
 * "type" first, then "payload".
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BingoGameResultUpdatedJsonAdapter(moshi: Moshi) : JsonAdapter<BingoGameResultUpdated>() {
    /**
     * A key's position in this list is the number selectName returns, so reordering it requires
     * changing the when branches.
     */
    private val options = JsonReader.Options.of("type", "payload")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val payloadAdapter: JsonAdapter<BingoGameResultUpdated.Payload> =
        moshi.adapter(BingoGameResultUpdated.Payload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(BingoGameResultUpdated)"

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): BingoGameResultUpdated {
        var type: String? = null
        var payload: BingoGameResultUpdated.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails here with unexpectedNull rather than
                // being stored.
                0 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                1 ->
                    payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null, so construction throws missingProperty; for
        // example, {"type":"x"} fails on the missing payload.
        return BingoGameResultUpdated(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader))
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun toJson(writer: JsonWriter, value: BingoGameResultUpdated?) {
        // A null event cannot be written here; callers that want null output wrap the adapter with
        // nullSafe().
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
