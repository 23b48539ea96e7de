/*
 * Converts PokerConfigurationResponse to and from JSON with Moshi. Each property is handled by an
 * adapter taken from the Moshi instance at construction. fromJson collects values into local
 * variables as keys arrive, so key order in the input does not matter. It builds the object only
 * after the closing brace. toJson writes the three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.poker

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PokerConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PokerConfigurationResponse>() {

  /**
   * selectName returns the index in this list (0 for id, 1 for name, 2 for wagerConfigurations)
   * and the when branches in fromJson depend on it. Any other key gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "wagerConfigurations")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
          emptySet(), "wagerConfigurations")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("PokerConfigurationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PokerConfigurationResponse {
    var id: Int? = null
    var name: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An id that is present but null throws here. A missing id is reported only after the
        // object ends.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // JSON null is accepted, so a null value and an absent key both leave name null.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> wagerConfigurations =
            listOfWagerConfigurationResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are caught only here. For example, input {"name":"x"} throws
    // missingProperty for id, because id is checked before wagerConfigurations.
    return PokerConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        wagerConfigurations = wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations",
            "wagerConfigurations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PokerConfigurationResponse?) {
    if (value_ == null) {
      // A null top-level value is rejected rather than written, so nullable output needs the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.endObject()
  }
}
