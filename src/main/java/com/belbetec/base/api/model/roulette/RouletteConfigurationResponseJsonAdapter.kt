/*
 * Converts RouletteConfigurationResponse to and from JSON objects through Moshi. fromJson reads
 * keys in any order, matches each against the options table by index, hands each value to a typed
 * sub-adapter and keeps the results in local variables. Only after the closing brace does it build
 * the response, so every required field is checked in one place. name, defaultWager and
 * maximumPrize may be null or absent, while id, version, both integer lists and betConfigurations
 * may be neither. toJson writes all eight keys in a fixed order.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouletteConfigurationResponse>() {
  /**
   * selectName returns the position of a key in this list, so "id" is 0 and "betConfigurations" is
   * 7; the branches in fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "defaultWager",
      "maximumPrize", "numberOfDraws", "wagersAllowed", "version", "betConfigurations")

  /**
   * Both id and version use this adapter, and it maps to primitive int, so a JSON null cannot come
   * back as a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; defaultWager and
   * maximumPrize both use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "defaultWager")

  /**
   * Both numberOfDraws and wagersAllowed use this adapter; the element type is boxed Integer.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "numberOfDraws")

  private val listOfBetConfigurationAdapter:
      JsonAdapter<List<RouletteConfigurationResponse.BetConfiguration>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RouletteConfigurationResponse.BetConfiguration::class.java), emptySet(), "betConfigurations")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RouletteConfigurationResponse" + ")"

  override fun fromJson(reader: JsonReader): RouletteConfigurationResponse {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var defaultWager: Int? = null
    var maximumPrize: Int? = null
    var numberOfDraws: List<Int>? = null
    var wagersAllowed: List<Int>? = null
    var version: Int? = null
    var betConfigurations: List<RouletteConfigurationResponse.BetConfiguration>? = null
    while (reader.hasNext()) {
      // A key that appears twice is read twice, so the later value wins; unknown keys return -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here at once with unexpectedNull, while a key that never
          // appears fails later with missingProperty.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> defaultWager = nullableIntAdapter.fromJson(reader)
        3 -> maximumPrize = nullableIntAdapter.fromJson(reader)
        4 -> {
          numberOfDraws = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberOfDraws", "numberOfDraws", reader)
        }
        5 -> {
          wagersAllowed = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wagersAllowed", "wagersAllowed", reader)
        }
        6 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        7 -> {
          betConfigurations = listOfBetConfigurationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("betConfigurations", "betConfigurations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in argument order. For example, {"id":1,"version":2} passes id and the
    // nullable fields, then throws missingProperty for numberOfDraws before version is reached.
    return RouletteConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        defaultWager = defaultWager,
        maximumPrize = maximumPrize,
        numberOfDraws = numberOfDraws ?: throw Util.missingProperty("numberOfDraws",
            "numberOfDraws", reader),
        wagersAllowed = wagersAllowed ?: throw Util.missingProperty("wagersAllowed",
            "wagersAllowed", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        betConfigurations = betConfigurations ?: throw Util.missingProperty("betConfigurations",
            "betConfigurations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouletteConfigurationResponse?) {
    // A null value is refused here and not written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("defaultWager")
    nullableIntAdapter.toJson(writer, value_.defaultWager)
    writer.name("maximumPrize")
    nullableIntAdapter.toJson(writer, value_.maximumPrize)
    writer.name("numberOfDraws")
    listOfIntAdapter.toJson(writer, value_.numberOfDraws)
    writer.name("wagersAllowed")
    listOfIntAdapter.toJson(writer, value_.wagersAllowed)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("betConfigurations")
    listOfBetConfigurationAdapter.toJson(writer, value_.betConfigurations)
    writer.endObject()
  }
}
