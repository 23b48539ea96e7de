/*
 * Converts a grid cell position between JSON and the Cell object, where the JSON key col maps to
 * the property column. Both fields are required integers, so a missing or null value fails the
 * read.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.Cell
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BingoCheckoutDetailsResponse_CellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cell>() {
    private val options: Options = Options.of("row", "col")

    /**
     * One Int adapter serves both row and col, since both are plain integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "row")

    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("BingoCheckoutDetailsResponse.Cell")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Cell {
        var row: Int? = null
        var column: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> row = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("row", "row",
                        reader)
                // Errors name the property column together with the JSON key col, so messages show
                // both spellings.
                1 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column",
                        "col", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, even a nested object or array, leaves the reader
                    // positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cell(
            row = row ?: throw Util.missingProperty("row", "row", reader),
            column = column ?: throw Util.missingProperty("column", "col", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Cell?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row")
        intAdapter.toJson(writer, value_.row)
        // The value is written back under col, so JSON produced here can be read by fromJson
        // above.
        writer.name("col")
        intAdapter.toJson(writer, value_.column)
        writer.endObject()
    }
}
