/*
 * Reads and writes one symbol as a JSON object whose single required key, name, goes through a
 * String adapter from Moshi. Keys other than name are skipped, and both a missing name and a null
 * name throw, so every decoded Symbol has a non-null name.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRollGamesResponse_SymbolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollGamesResponse.Symbol>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Writing never emits null; a null symbol throws, and the name is written with the String
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DiceRollGamesResponse.Symbol?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * An empty string is accepted as a name, because only null is rejected.
     */
    override fun fromJson(reader: JsonReader): DiceRollGamesResponse.Symbol {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value moves the reader past unknown keys of
                    // any shape, including nested objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty reports the reader's path, which points at the list index of the symbol
        // that has no name.
        return DiceRollGamesResponse.Symbol(
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toString(): String {
        // 50 is the exact length: 21 for the prefix, 28 for DiceRollGamesResponse.Symbol and 1 for
        // the parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("DiceRollGamesResponse.Symbol")
            append(')')
        }
    }
}
