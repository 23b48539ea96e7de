/*
 * Maps a WinningCell, a pair of required integer indexes reelIndex and rowIndex, to and from JSON.
 * fromJson accepts the two keys in any order, ignores unknown ones and fails on a null or absent
 * value; toJson writes reelIndex and then rowIndex.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsResponse_WinningCellJsonAdapter(moshi: Moshi) :
        JsonAdapter<SlotsCheckoutDetailsResponse.WinningCell>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reelIndex", "rowIndex")

    /**
     * Moshi's Int adapter fails on non-integral numbers such as 1.5, so fractional indexes are
     * rejected rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "reelIndex")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"SlotsCheckoutDetailsResponse.WinningCell"})"

    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsResponse.WinningCell {
        var reelIndex: Int? = null
        var rowIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Zero is a valid index; only null triggers the error.
                0 -> reelIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reelIndex",
                        "reelIndex", reader)
                1 -> rowIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowIndex",
                        "rowIndex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The indexes are checked only for presence here; no range check ties them to the grid
        // size.
        return SlotsCheckoutDetailsResponse.WinningCell(
                reelIndex = reelIndex ?: throw Util.missingProperty("reelIndex", "reelIndex", reader),
                rowIndex = rowIndex ?: throw Util.missingProperty("rowIndex", "rowIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsResponse.WinningCell?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reelIndex")
        // The boxed Int is passed to the adapter, which writes it as a JSON number.
        intAdapter.toJson(writer, value_.reelIndex)
        writer.name("rowIndex")
        intAdapter.toJson(writer, value_.rowIndex)
        writer.endObject()
    }
}
