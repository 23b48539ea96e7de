/*
 * Converts HiLoGameEndedEvent.Symbol to and from a JSON object with a single required string
 * property, name.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HiLoGameEndedEvent_SymbolJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoGameEndedEvent.Symbol>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("HiLoGameEndedEvent.Symbol").append(')')
  }

  /**
   * Reads keys in any order and skips every key except "name"; if "name" repeats, the last value
   * wins. A null name throws unexpectedNull, and an absent one throws missingProperty after
   * endObject. As a result, every Symbol returned holds a non-null name.
   */
  override fun fromJson(reader: JsonReader): HiLoGameEndedEvent.Symbol {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HiLoGameEndedEvent.Symbol(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Throws on null input instead of writing JSON null; wrap the adapter with nullSafe() to allow
   * that. Otherwise it writes an object holding only the "name" key and its string.
   */
  override fun toJson(writer: JsonWriter, value_: HiLoGameEndedEvent.Symbol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
