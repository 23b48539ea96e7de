package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileValueJsonAdapter(moshi: Moshi) : JsonAdapter<TileValue>() {
  /**
   * The one known key, so selectName returns index 0 for "value" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TileValue").append(')') }

  /**
   * Reads a JSON object with a "value" key, not a bare string; if the key repeats, the last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): TileValue {
    reader.beginObject()
    var reader_value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once instead of being kept.
        0 -> reader_value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "value" key throws a missing-property error.
    return TileValue(
        reader_value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writes {"value": "..."}, the same shape fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: TileValue?) {
    if (value_ == null) {
      // A null is rejected here; callers need nullSafe() for nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
