/*
 * Maps a WinningCell to and from a JSON object with two integer fields, reelIndex and rowIndex.
 * One Int adapter from Moshi serves both fields. Reading collects the keys in any order, skips
 * unknown ones, and fails if either key is absent or null.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity.WinningCell
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsEntity_WinningCellJsonAdapter(moshi: Moshi) :
    JsonAdapter<WinningCell>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reelIndex", "rowIndex")

    /**
     * The "reelIndex" argument only labels the lookup. The same adapter also reads and writes
     * rowIndex.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reelIndex")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutDetailsEntity.WinningCell")
        append(')')
    }

    override fun fromJson(reader: JsonReader): WinningCell {
        var reelIndex: Int? = null
        var rowIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may come in any order. For example, {"rowIndex":2,"reelIndex":0} gives
                // reelIndex 0 and rowIndex 2.
                0 -> reelIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reelIndex", "reelIndex", reader)
                1 -> rowIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowIndex", "rowIndex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because of these checks, an object carrying only one of the two indices fails instead of
        // defaulting the other one to zero.
        return WinningCell(
            reelIndex = reelIndex ?: throw Util.missingProperty("reelIndex", "reelIndex", reader),
            rowIndex = rowIndex ?: throw Util.missingProperty("rowIndex", "rowIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WinningCell?) {
        // A null value is refused, so nullable values need nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reelIndex")
        intAdapter.toJson(writer, value_.reelIndex)
        writer.name("rowIndex")
        intAdapter.toJson(writer, value_.rowIndex)
        writer.endObject()
    }
}
