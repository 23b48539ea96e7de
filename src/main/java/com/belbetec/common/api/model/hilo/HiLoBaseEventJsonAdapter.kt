/*
 * Moshi adapter that reads and writes a HiLoBaseEvent as a JSON object holding only its type
 * string. Reading keeps the type field and skips every other key, so a richer event object still
 * parses; writing emits just that one field.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoBaseEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoBaseEvent>() {
  /**
   * selectName returns 0 for "type" and -1 for anything else, which is what the when branches
   * below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): HiLoBaseEvent {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type fails at once; a repeated type key overwrites the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without any type key, parsing fails with a missing-property error, after the whole object
    // has been consumed.
    return HiLoBaseEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HiLoBaseEvent?) {
    // Null is rejected rather than written as JSON null; wrapping with nullSafe handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HiLoBaseEvent").append(')') }
}
