/*
 * Converts ResetPinRequest to and from a JSON object with Moshi. fromJson walks the object once,
 * matches each name against a fixed options table and keeps values in locals until the end. Both
 * fields are read through one shared String adapter, and unknown names are skipped. toJson writes
 * oldPin and then newPin.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPinRequest>() {
    /**
     * The index order here drives the branches in fromJson: 0 is oldPin and 1 is newPin.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("oldPin",
            "newPin")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "oldPin")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ResetPinRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ResetPinRequest {
        reader.beginObject()
        var oldPin: String? = null
        var newPin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails at once, while an absent key fails
                // only after the whole object has been read.
                0 -> oldPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPin",
                        "oldPin", reader)
                1 -> newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin",
                        "newPin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each match overwrites the
        // local.
        return ResetPinRequest(
                oldPin = oldPin ?: throw Util.missingProperty("oldPin", "oldPin", reader),
                newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPinRequest?) {
        // Null is refused here, so callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPin")
        stringAdapter.toJson(writer, value_.oldPin)
        writer.name("newPin")
        stringAdapter.toJson(writer, value_.newPin)
        writer.endObject()
    }
}
