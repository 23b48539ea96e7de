/*
 * Reads and writes the SlotSymbol object, whose name and type are both required strings. fromJson
 * takes the two keys in any order, skips unknown ones and fails if either is null or absent;
 * toJson writes name and then type.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsResponse_SlotSymbolJsonAdapter(moshi: Moshi) :
        JsonAdapter<SlotsCheckoutDetailsResponse.SlotSymbol>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    /**
     * One String adapter serves both fields because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SlotsCheckoutDetailsResponse.SlotSymbol"})"

    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsResponse.SlotSymbol {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, which is distinct from the
                // missingProperty error raised below when a key never appears.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, since each match simply overwrites the local
        // variable.
        return SlotsCheckoutDetailsResponse.SlotSymbol(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsResponse.SlotSymbol?) {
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
