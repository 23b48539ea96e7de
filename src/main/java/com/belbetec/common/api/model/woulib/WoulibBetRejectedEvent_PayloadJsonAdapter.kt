/*
 * Converts the payload of a rejected-bet event to and from a JSON object holding "reason" and
 * "externalId". "reason" must be present and non-null, while "externalId" may be null or missing,
 * and both cases leave it null in the result. Unknown keys are skipped, so extra fields from the
 * sender do not break parsing. Writing emits reason first and then externalId.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibBetRejectedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibBetRejectedEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "externalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Typed as nullable and used without a null check, so a JSON null for externalId is kept
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WoulibBetRejectedEvent.Payload" + ")"

    override fun fromJson(reader: JsonReader): WoulibBetRejectedEvent.Payload {
        var reason: String? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                // An absent key and a JSON null both leave externalId null. For example,
                // {"reason":"limit"} yields Payload(reason="limit", externalId=null).
                1 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibBetRejectedEvent.Payload(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            externalId = externalId,
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibBetRejectedEvent.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("externalId")
        // When externalId is null, the writer's serializeNulls setting decides whether the key
        // appears in the output at all.
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }
}
