/*
 * Converts the previous game's result, a JSON object with one required symbol key, to and from
 * HiLoGameStartedEvent.PrevGameResult. The symbol value is itself an object and is passed whole to
 * the Symbol adapter, so input such as {"symbol":{"name":"x"}} goes through two adapters, one
 * nested in the other.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoGameStartedEvent_PrevGameResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoGameStartedEvent.PrevGameResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbol")

    private val symbolAdapter: JsonAdapter<HiLoGameStartedEvent.Symbol> =
        moshi.adapter(HiLoGameStartedEvent.Symbol::class.java, emptySet(), "symbol")

    /**
     * 57 characters: 21 for the prefix, 35 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("HiLoGameStartedEvent.PrevGameResult").append(')')
    }

    /**
     * A null symbol throws while it is being read, an absent one throws after the object ends, and
     * unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): HiLoGameStartedEvent.PrevGameResult {
        var symbol: HiLoGameStartedEvent.Symbol? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> symbol = symbolAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("symbol", "symbol", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoGameStartedEvent.PrevGameResult(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
        )
    }

    /**
     * Throws on a null value; otherwise writes exactly one key, whose value is a nested object.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoGameStartedEvent.PrevGameResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("symbol")
        symbolAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }
}
