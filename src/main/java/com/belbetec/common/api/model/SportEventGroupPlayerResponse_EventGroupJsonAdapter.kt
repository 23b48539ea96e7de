/*
 * Reads and writes one EventGroup JSON object. fromJson collects id, name, properties and type
 * into nullable locals while skipping unrecognised keys. It constructs the EventGroup after
 * endObject and fails if id or name never appeared or was null. properties and type may be absent
 * or null and pass through as null. toJson emits all four keys in declaration order.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportEventGroupPlayerResponse_EventGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SportEventGroupPlayerResponse.EventGroup>() {
  /**
   * Indexes 0 to 3 match the when branches in fromJson, so this list and those branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "properties", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val propertiesAdapter: JsonAdapter<SportEventGroupPlayerResponse.Properties?> =
      moshi.adapter(SportEventGroupPlayerResponse.Properties::class.java, emptySet(), "properties")

  /**
   * Type values go through whatever adapter this Moshi instance supplies for the enum class;
   * Type.fromString is not called here.
   */
  private val typeAdapter: JsonAdapter<SportEventGroupPlayerResponse.Type?> =
      moshi.adapter(SportEventGroupPlayerResponse.Type::class.java, emptySet(), "type")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SportEventGroupPlayerResponse.EventGroup").append(')')
      }

  override fun fromJson(reader: JsonReader): SportEventGroupPlayerResponse.EventGroup {
    var id: String? = null
    var name: String? = null
    var properties: SportEventGroupPlayerResponse.Properties? = null
    var type: SportEventGroupPlayerResponse.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and name share one String adapter, and an explicit null fails here rather than at
        // construction.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> properties = propertiesAdapter.fromJson(reader)
        3 -> type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or name is reported with missingProperty only at this point, after the whole
    // object has been consumed.
    return SportEventGroupPlayerResponse.EventGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        properties = properties,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: SportEventGroupPlayerResponse.EventGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
