/*
 * Converts HiLoBetRejectedEvent.Payload to and from a JSON object with Moshi. reason must be a
 * non-null string; externalId may be null or absent, and both cases give null. Unknown names are
 * skipped, and toJson writes reason, then externalId.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoBetRejectedEvent_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoBetRejectedEvent.Payload>() {
    /**
     * Index 0 is reason and 1 is externalId, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "externalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "externalId")

    /**
     * 50 is the exact length of the result: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("HiLoBetRejectedEvent.Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): HiLoBetRejectedEvent.Payload {
        var reason: String? = null
        var externalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null reason fails here, while an absent reason fails below
                    // with missingProperty.
                    reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                }
                // No null check, so null and absent values both leave externalId null.
                1 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoBetRejectedEvent.Payload(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            externalId = externalId
        )
    }

    /**
     * Throws on null rather than writing JSON null; nullSafe() wraps the adapter to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetRejectedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)

        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)

        writer.endObject()
    }
}
