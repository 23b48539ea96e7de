/*
 * Converts a slot symbol between JSON and SlotsConfigurationResponse.Symbol. fromJson collects the
 * name and type strings from one object, and toJson writes them back in that key order. Both keys
 * are required and must be non-null in each direction.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsConfigurationResponse_SymbolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsConfigurationResponse.Symbol>() {
    /**
     * The key order here fixes the indices that selectName returns below: 0 for name, 1 for type,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(SlotsConfigurationResponse.Symbol)"

    override fun fromJson(reader: JsonReader): SlotsConfigurationResponse.Symbol {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for either key fails at
            // once through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is read, so a key that never
        // appeared fails here with missingProperty, not partway through the stream.
        return SlotsConfigurationResponse.Symbol(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationResponse.Symbol?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
