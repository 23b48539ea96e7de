/*
 * Converts between RouletteBetResponse.Table and a JSON object with "table" and "uuid" keys. The
 * nested table goes to a TableInfo adapter and the uuid goes to a String adapter, both taken from
 * the Moshi instance passed in. fromJson reads the object once, accepts keys in any order and
 * skips unknown ones, then requires both fields. toJson writes both keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class RouletteBetResponse_TableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouletteBetResponse.Table>() {
    /**
     * selectName returns a position in this list, so 0 means "table" and 1 means "uuid".
     * Reordering these strings must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("table", "uuid")

    private val tableInfoAdapter: JsonAdapter<RouletteBetResponse.Table.TableInfo> =
        moshi.adapter(RouletteBetResponse.Table.TableInfo::class.java, emptySet(), "table")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table").append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteBetResponse.Table {
        var table: RouletteBetResponse.Table.TableInfo? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. selectName leaves an unmatched name
            // unread, so the -1 branch must skip both the name and its whole value to keep the
            // reader in place.
            when (reader.selectName(options)) {
                0 -> table = tableInfoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("table", "table", reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here, after the object is closed. An explicit JSON
        // null threw earlier through unexpectedNull.
        return RouletteBetResponse.Table(
            table = table ?: throw missingProperty("table", "table", reader),
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteBetResponse.Table?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("table")
        tableInfoAdapter.toJson(writer, value_.table)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
