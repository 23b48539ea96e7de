/*
 * Reads and writes CustomMessage as a JSON object with title and body keys, using one nullable
 * String adapter for both fields.
 */
package com.belbetec.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CustomMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String {
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("CustomMessage").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): CustomMessage {
    var title: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options, 0 for title and 1 for body, or
      // -1 for any other key. A key missing from the input leaves its field null.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> body = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomMessage(
        title = title,
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomMessage?) {
    // A null message is rejected; otherwise both keys are always written, title first and then
    // body, even when their values are null.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
