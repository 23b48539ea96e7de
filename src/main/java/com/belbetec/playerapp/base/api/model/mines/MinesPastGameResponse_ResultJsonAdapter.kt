/*
 * Converts between a JSON object with a "mineCells" array and a MinesPastGameResponse.Result. Each
 * array element is parsed by the List<Cell> adapter that Moshi builds from the parameterized type,
 * and that adapter relies on whatever adapter Moshi supplies for Cell. This class handles only the
 * wrapping object.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MinesPastGameResponse_ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinesPastGameResponse.Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mineCells",
    )
    private val listOfCellAdapter: JsonAdapter<List<MinesPastGameResponse.Cell>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MinesPastGameResponse.Cell::class.java), emptySet(), "mineCells")

    override fun toString(): String = "GeneratedJsonAdapter(MinesPastGameResponse.Result)"

    override fun fromJson(reader: JsonReader): MinesPastGameResponse.Result {
        reader.beginObject()
        var mineCells: List<MinesPastGameResponse.Cell>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "mineCells" throws here, while an empty array is accepted
                // and yields an empty list.
                0 -> mineCells  = listOfCellAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mineCells", "mineCells",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "mineCells" key throws missingProperty only after endObject, so {} is rejected
        // rather than turned into an empty list.
        return MinesPastGameResponse.Result(
                mineCells = mineCells ?: throw Util.missingProperty("mineCells", "mineCells", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinesPastGameResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mineCells")
        listOfCellAdapter.toJson(writer, value_.mineCells)
        writer.endObject()
    }
}
