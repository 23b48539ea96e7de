/*
 * Reads and writes the Payload of a selected-cell event as a JSON object with the keys number and
 * cell. Decoding collects both keys in any order and skips unknown ones. It then builds Payload
 * only if each key was present and non-null. Encoding always writes number before cell.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinesSocialCellSelectedEvent_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesSocialCellSelectedEvent.Payload>() {

    /**
     * The indexes 0 and 1 in the when branches below follow the order of these names.
     */
    private val options = JsonReader.Options.of("number", "cell")

    /**
     * The primitive int adapter is used, so a value such as 3.5 or a quoted string is left to
     * Moshi's int reading to reject.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "number"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cell"
    )

    override fun fromJson(reader: JsonReader): MinesSocialCellSelectedEvent.Payload {
        var number: Int? = null
        var cell: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for number throws here instead of becoming 0.
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number", "number", reader
                )
                1 -> cell = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cell", "cell", reader
                )
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"cell":"A1"} leaves number null, so missingProperty is thrown for number.
        return MinesSocialCellSelectedEvent.Payload(
            number ?: throw Util.missingProperty("number", "number", reader),
            cell ?: throw Util.missingProperty("cell", "cell", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MinesSocialCellSelectedEvent.Payload?) {
        // A null Payload cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("cell")
        stringAdapter.toJson(writer, value.cell)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
            .append("MinesSocialCellSelectedEvent.Payload")
            .append(')')
    }
}
