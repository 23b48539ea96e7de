/*
 * Reads and writes HiloPastGameResponse.Symbol as a JSON object with one string key, name. Other
 * keys are read and discarded. A null or absent name fails the read. Writing emits only the name.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiloPastGameResponse_SymbolJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiloPastGameResponse.Symbol>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("HiloPastGameResponse.Symbol").append(')')
        }

    override fun fromJson(reader: JsonReader): HiloPastGameResponse.Symbol {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Moshi's String adapter reads through nextString, so a numeric value such as
                    // 7 is accepted and kept as the text "7", while a boolean or object fails.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return HiloPastGameResponse.Symbol(
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiloPastGameResponse.Symbol?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only one key is ever written, so any unknown key skipped while reading is not carried
        // back out.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
