/*
 * Converts one pay-line cell between a JSON object holding the integers "reelIndex" and "rowIndex"
 * and SlotsConfigurationResponse.PayLine.Cell. One Int adapter serves both keys. Both keys are
 * required, so fromJson builds the cell with its plain constructor once the closing brace is read.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SlotsConfigurationResponse.PayLine.Cell].
 */
class SlotsConfigurationResponse_PayLine_CellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlotsConfigurationResponse.PayLine.Cell>() {

    /**
     * JSON object key name aliases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reelIndex",
        "rowIndex",
    )

    /**
     * An [JsonAdapter] for [Int].
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "reelIndex",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SlotsConfigurationResponse.PayLine.Cell)"

    /**
     * Reads keys in any order, keeping the last value of a repeated key. An explicit null or a
     * missing key raises a Moshi error naming it; for example, {"reelIndex":2} fails with rowIndex
     * missing. No range is checked, so negative indices pass through as read.
     */
    override fun fromJson(reader: JsonReader): SlotsConfigurationResponse.PayLine.Cell {
        var reelIndex: Int? = null
        var rowIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reelIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reelIndex", "reelIndex", reader)
                1 -> rowIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rowIndex", "rowIndex", reader)
                -1 -> {
                    // Unknown key name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlotsConfigurationResponse.PayLine.Cell(
            reelIndex = reelIndex ?: throw Util.missingProperty("reelIndex", "reelIndex", reader),
            rowIndex = rowIndex ?: throw Util.missingProperty("rowIndex", "rowIndex", reader),
        )
    }

    /**
     * Writes reelIndex before rowIndex under the same names fromJson reads, and refuses a null
     * value.
     */
    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationResponse.PayLine.Cell?) {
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
