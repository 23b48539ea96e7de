/*
 * Converts between a JSON object holding integer "row" and "col" keys and a
 * MinesPastGameResponse.Cell, using one Moshi int adapter for both fields. fromJson fills nullable
 * locals while reading keys in any order, and builds the Cell only after the object is closed.
 * toJson writes both keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MinesPastGameResponse_CellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinesPastGameResponse.Cell>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "row",
        "col",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "row")

    override fun toString(): String = "GeneratedJsonAdapter(MinesPastGameResponse.Cell)"

    override fun fromJson(reader: JsonReader): MinesPastGameResponse.Cell {
        reader.beginObject()
        var row: Int? = null
        var col: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "row", 1 for "col") or -1 for any
            // other key. A repeated key overwrites the earlier value, and an explicit JSON null
            // throws at once.
            when (reader.selectName(options)) {
                0 -> row  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("row", "row",
                        reader)
                1 -> col  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("col", "col",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so the Cell is only built when both
        // were read; for example {"row":2} throws for "col".
        return MinesPastGameResponse.Cell(
                row = row ?: throw Util.missingProperty("row", "row", reader),
                col = col ?: throw Util.missingProperty("col", "col", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesPastGameResponse.Cell?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row")
        intAdapter.toJson(writer, value_.row)
        writer.name("col")
        intAdapter.toJson(writer, value_.col)
        writer.endObject()
    }
}
