/*
 * Converts SlotsTopBetResponse.WinningCell to and from a JSON object holding two integer keys,
 * "reelIndex" and "rowIndex". One Int adapter, taken from Moshi at construction, handles both
 * fields. fromJson stores each value in a nullable local and skips unknown keys. It then builds
 * the cell, throwing if either index is absent or null. toJson writes both keys in that order.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsTopBetResponse_WinningCellJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsTopBetResponse.WinningCell>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reelIndex", "rowIndex")

    /**
     * This one adapter serves both indices, even though "reelIndex" is the only name passed to
     * Moshi here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "reelIndex")

    override fun toString(): String = "GeneratedJsonAdapter(SlotsTopBetResponse.WinningCell)"

    override fun fromJson(reader: JsonReader): SlotsTopBetResponse.WinningCell {
        var reelIndex: Int? = null
        var rowIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Int adapter does not accept a JSON null, so a null index fails here instead
                // of defaulting to 0.
                0 -> reelIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reelIndex", "reelIndex", reader)
                1 -> rowIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowIndex", "rowIndex", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // {"rowIndex":2} throws missingProperty for "reelIndex".
        // {"reelIndex":1,"rowIndex":2,"x":0} yields the cell (1, 2), because the "x" key was
        // skipped.
        return SlotsTopBetResponse.WinningCell(
            reelIndex = reelIndex ?: throw Util.missingProperty("reelIndex", "reelIndex", reader),
            rowIndex = rowIndex ?: throw Util.missingProperty("rowIndex", "rowIndex", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SlotsTopBetResponse.WinningCell?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reelIndex")
        intAdapter.toJson(writer, value_.reelIndex)
        writer.name("rowIndex")
        intAdapter.toJson(writer, value_.rowIndex)
        writer.endObject()
    }
}
