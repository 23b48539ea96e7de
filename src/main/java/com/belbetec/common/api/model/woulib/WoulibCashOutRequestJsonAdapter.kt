/*
 * Converts WoulibCashOutRequest to and from a JSON object holding a single required "betId"
 * string. Reading accepts that key in any position among unknown keys, which are skipped, and
 * fails if betId is null or absent. Writing emits only betId and rejects a null request.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WoulibCashOutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WoulibCashOutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WoulibCashOutRequest" + ")"

    override fun fromJson(reader: JsonReader): WoulibCashOutRequest {
        var betId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WoulibCashOutRequest(
            betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WoulibCashOutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value.betId)
        writer.endObject()
    }
}
