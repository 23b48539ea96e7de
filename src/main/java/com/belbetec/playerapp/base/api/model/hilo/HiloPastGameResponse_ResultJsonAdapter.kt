/*
 * Reads and writes HiloPastGameResponse.Result as a JSON object holding a single symbol key. The
 * symbol value is passed to whatever adapter Moshi supplies for HiloPastGameResponse.Symbol, so
 * any error inside it arises during this read. Unknown keys are skipped, and the object must
 * contain a non-null symbol.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiloPastGameResponse_ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiloPastGameResponse.Result>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("symbol")
    private val symbolAdapter: JsonAdapter<HiloPastGameResponse.Symbol> =
        moshi.adapter(HiloPastGameResponse.Symbol::class.java, emptySet(), "symbol")

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("HiloPastGameResponse.Result").append(')')
        }

    override fun fromJson(reader: JsonReader): HiloPastGameResponse.Result {
        reader.beginObject()
        var symbol: HiloPastGameResponse.Symbol? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    symbol = symbolAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull("symbol", "symbol", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object with no symbol key, such as {} or {"other":1}, reaches this point with symbol
        // still null and fails.
        if (symbol == null) {
            throw Util.missingProperty("symbol", "symbol", reader)
        }
        return HiloPastGameResponse.Result(
            symbol = symbol,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiloPastGameResponse.Result?,
    ) {
        // A null Result is never written as JSON null here; callers who need that must wrap this
        // adapter with nullSafe(), otherwise the write stops before any output is emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        symbolAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
