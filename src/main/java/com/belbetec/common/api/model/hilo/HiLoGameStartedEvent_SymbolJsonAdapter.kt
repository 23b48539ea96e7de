/*
 * Converts a symbol, a JSON object whose only read key is a required name string, to and from
 * HiLoGameStartedEvent.Symbol. The PrevGameResult adapter asks Moshi for a Symbol adapter when it
 * handles its own symbol field.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoGameStartedEvent_SymbolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoGameStartedEvent.Symbol>() {
    /**
     * Only "name" is selected, at index 0; any other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * 49 = 21 for the prefix + 27 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("HiLoGameStartedEvent.Symbol").append(')')
    }

    /**
     * If name appears twice, the last value wins. An empty string is accepted; only a null or
     * missing name throws.
     */
    override fun fromJson(reader: JsonReader): HiLoGameStartedEvent.Symbol {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoGameStartedEvent.Symbol(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HiLoGameStartedEvent.Symbol?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
