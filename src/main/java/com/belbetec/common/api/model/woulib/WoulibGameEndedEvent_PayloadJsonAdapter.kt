/*
 * Converts WoulibGameEndedEvent.Payload to and from a JSON object whose keys are "id" and "m",
 * with "m" filling the multiplier property. Reading fills both values from their adapters and
 * skips other keys. When a value is null or absent, the error cites both the property name and the
 * JSON name. For example, {"m":1.85,"id":"g7","x":0} gives id "g7" and multiplier 1.85, and x is
 * skipped.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WoulibGameEndedEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibGameEndedEvent.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "m")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered,
     * or this lookup fails when the adapter is constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WoulibGameEndedEvent.Payload" + ")"

    override fun fromJson(reader: JsonReader): WoulibGameEndedEvent.Payload {
        var id: String? = null
        var multiplier: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> multiplier =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier", "m", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibGameEndedEvent.Payload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibGameEndedEvent.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // The short name "m" must match the reading option, or written output would not read back.
        writer.name("m")
        bigDecimalAdapter.toJson(writer, value.multiplier)
        writer.endObject()
    }
}
