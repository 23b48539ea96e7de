/*
 * Converts one localized currency name between JSON and Name objects, using a single String
 * adapter for both "name" and "language". fromJson collects the two strings in locals while
 * skipping unknown keys, builds the Name after the closing brace, and toJson writes them back in
 * the same order.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.AppSettingsResponse.Currency.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppSettingsResponse_Currency_NameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Name>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AppSettingsResponse.Currency.Name").append(')')
  }

  override fun fromJson(reader: JsonReader): Name {
    var name: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both fields share stringAdapter, so neither accepts a JSON null: a present null throws
        // unexpectedNull here, and a key left out entirely throws missingProperty when the Name is
        // built.
        0 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> language = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("language", "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Name(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  /**
   * A null Name is refused outright; to write null, wrap this adapter with nullSafe(), as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: Name?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
