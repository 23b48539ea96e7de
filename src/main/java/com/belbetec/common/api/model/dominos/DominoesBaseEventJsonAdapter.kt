/*
 * Reads and writes DominoesBaseEvent as a JSON object holding only a "type" string. fromJson
 * matches each name against options, keeps the last type value seen, and skips every other key
 * with its value. It fails if type is null or absent. toJson writes the type back under the same
 * key.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DominoesBaseEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DominoesBaseEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DominoesBaseEvent").append(')')
    }

  override fun fromJson(reader: JsonReader): DominoesBaseEvent {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "type" and -1 for any name not listed in options.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type throws only after endObject, so the whole object has already been consumed.
    return DominoesBaseEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesBaseEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
