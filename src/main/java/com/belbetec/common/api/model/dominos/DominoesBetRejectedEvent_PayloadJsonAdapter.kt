/*
 * Converts DominoesBetRejectedEvent.Payload to and from a JSON object with "reason" and
 * "externalId". Reading requires reason to be present and non-null but accepts externalId as
 * absent or null, and skips any other keys. Writing always names both keys in that order.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBetRejectedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetRejectedEvent.Payload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reason", "externalId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Uses the same String conversion as stringAdapter but is typed nullable, so a JSON null for
     * externalId is returned rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun fromJson(reader: JsonReader): DominoesBetRejectedEvent.Payload {
        var reason: String? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                // No null check here: an explicit null and a missing key both leave externalId
                // null, so the two cases can't be told apart after parsing.
                1 -> externalId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DominoesBetRejectedEvent.Payload(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            externalId = externalId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DominoesBetRejectedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("externalId")
        // When externalId is null, Moshi's JsonWriter drops the pending name unless serializeNulls
        // is enabled, so the key may not appear in the output.
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DominoesBetRejectedEvent.Payload").append(')')
    }
}
