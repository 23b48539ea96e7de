/*
 * Reads and writes a SlotSymbol as a JSON object with two string fields, name and type, using a
 * single string adapter from the supplied Moshi for both. Decoding accepts the keys in any order,
 * holds them in nullable locals, and builds the object only after the closing brace has been read.
 * Encoding always writes name first and then type.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity.SlotSymbol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsEntity_SlotSymbolJsonAdapter(moshi: Moshi) : JsonAdapter<SlotSymbol>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is name and 1 is type.
     * Reordering these keys would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutDetailsEntity.SlotSymbol")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SlotSymbol {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options. That key and its value are
            // skipped, so extra keys do not fail the read. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here, while a key that is
                // absent fails only after endObject.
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
        return SlotSymbol(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotSymbol?) {
        // A null value is rejected, so nullable values must go through nullSafe.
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
