/*
 * Converts the Properties object, whose only field is locationName, to and from JSON. fromJson
 * accepts a missing or null locationName and skips any other key, so an empty object {} yields
 * Properties(null). toJson always writes the locationName key, passing the value to the nullable
 * string adapter.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SportEventGroupPlayerResponse_PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<SportEventGroupPlayerResponse.Properties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationName")

  /**
   * This adapter is typed as a nullable String, so unlike the required-string reads in the sibling
   * adapters, no null check follows its reads.
   */
  private val locationNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationName")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SportEventGroupPlayerResponse.Properties").append(')')
      }

  override fun fromJson(reader: JsonReader): SportEventGroupPlayerResponse.Properties {
    var locationName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If locationName appears more than once, the last occurrence wins.
        0 -> locationName = locationNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SportEventGroupPlayerResponse.Properties(
        locationName = locationName
    )
  }

  override fun toJson(writer: JsonWriter, value_: SportEventGroupPlayerResponse.Properties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationName")
    locationNameAdapter.toJson(writer, value_.locationName)
    writer.endObject()
  }
}
