/*
 * Reads and writes a RouletteBetResponse.Table as a JSON object with a nested "table" object and a
 * "uuid" string. The nested object goes through the TableInfo adapter Moshi supplies. When
 * reading, both keys are required and must be non-null, and other keys are skipped. Writing emits
 * "table" then "uuid" and refuses a null Table.
 */
package com.belbetec.base.api.model.roulette

import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table
import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table.TableInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RouletteBetResponse_TableJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Table>() {
  private val options: JsonReader.Options = JsonReader.Options.of("table", "uuid")

  private val tableInfoAdapter: JsonAdapter<TableInfo> = moshi.adapter(TableInfo::class.java,
      emptySet(), "table")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table").append(')')
      }

  override fun fromJson(reader: JsonReader): Table {
    var table: TableInfo? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> table = tableInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("table", "table", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uuid", "uuid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Key order in the input does not matter, because completeness is only checked here, once the
    // object has been fully read.
    return Table(
        table = table ?: throw Util.missingProperty("table", "table", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Table?) {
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
