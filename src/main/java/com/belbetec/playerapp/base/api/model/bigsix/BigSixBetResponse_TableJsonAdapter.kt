/*
 * Converts a bet-response table between JSON and BigSixBetResponse.Table, which holds a nested
 * table-info object under "table" and a string under "uuid". Reading walks the object's names once
 * and hands each known value to a delegate adapter, which it gets from the Moshi instance at
 * construction. It skips unknown names and builds the result only after the closing brace, so both
 * keys are required. Writing emits both keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BigSixBetResponse_TableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigSixBetResponse.Table>() {

    /**
     * selectName returns 0 for "table" and 1 for "uuid", which are the branch numbers the when in
     * fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("table", "uuid")

    private val tableInfoAdapter: JsonAdapter<BigSixBetResponse.Table.TableInfo> =
        moshi.adapter<BigSixBetResponse.Table.TableInfo>(BigSixBetResponse.Table.TableInfo::class.java, emptySet(), "table")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    override fun toString(): String =
        buildString(45) {
            // Capacity 45 is the exact length: 21 prefix characters, 23 for the type name and one
            // closing parenthesis.
            append("GeneratedJsonAdapter(").append("BigSixBetResponse.Table").append(')')
        }

    override fun fromJson(reader: JsonReader): BigSixBetResponse.Table {
        var table: BigSixBetResponse.Table.TableInfo? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, while an explicit JSON null for either
            // key throws at once rather than reaching the missing-property check.
            when (reader.selectName(options)) {
                0 -> {
                    table = tableInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("table",
                            "table", reader)
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are caught only here, after endObject, so an object lacking "uuid" is read
        // fully before the error is raised with the reader's path.
        reader.endObject()
        return BigSixBetResponse.Table(
                table = table ?: throw Util.missingProperty("table", "table", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BigSixBetResponse.Table?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("table")
        // The nested object is written by the table-info delegate in that adapter's own key order.
        tableInfoAdapter.toJson(writer, value_.table)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
