/*
 * Reads and writes a single winning cell as a pair of integers, reelIndex and rowIndex, both
 * required. Both values go through one Int adapter from Moshi. A null value throws as soon as it
 * is read, a missing key throws after the object ends, and any other key is skipped.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsCheckoutResponse_WinningCellJsonAdapter(moshi: Moshi) :
        JsonAdapter<SlotsCheckoutResponse.WinningCell>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reelIndex", "rowIndex")

    /**
     * Shared by both indices; no range check is made, so negative or large values pass through
     * unchanged.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "reelIndex")

    /**
     * 55 is the exact length: the 21-character prefix, the 33-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutResponse.WinningCell").append(')') }

    override fun fromJson(reader: JsonReader): SlotsCheckoutResponse.WinningCell {
        var reelIndex: Int? = null
        var rowIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If reelIndex appears more than once, the last value is kept.
                0 -> reelIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reelIndex",
                        "reelIndex", reader)
                1 -> rowIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowIndex",
                        "rowIndex", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence of either key is detected only here, after the whole object has been consumed.
        return SlotsCheckoutResponse.WinningCell(
                reelIndex = reelIndex ?: throw Util.missingProperty("reelIndex", "reelIndex",
                        reader),
                rowIndex = rowIndex ?: throw Util.missingProperty("rowIndex", "rowIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutResponse.WinningCell?) {
        // Passing null throws here; nullSafe() must wrap the adapter for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reelIndex")
        intAdapter.toJson(writer, value_.reelIndex)
        writer.name("rowIndex")
        intAdapter.toJson(writer, value_.rowIndex)
        writer.endObject()
    }
}
