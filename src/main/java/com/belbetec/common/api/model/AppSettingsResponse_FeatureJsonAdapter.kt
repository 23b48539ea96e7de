/*
 * Converts a feature entry, an object with one required "name" string, between JSON and Feature,
 * skipping every other key so that extra fields do not break parsing.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.AppSettingsResponse.Feature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppSettingsResponse_FeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Feature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AppSettingsResponse.Feature").append(')')
  }

  override fun fromJson(reader: JsonReader): Feature {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"name":"x","extra":1}, "name" selects 0 and "extra" selects -1 and is skipped,
        // giving Feature(name = "x"). For {} the loop never runs and missingProperty throws after
        // endObject.
        0 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Feature(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
