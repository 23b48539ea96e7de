/*
 * Converts BigSixConfigurationResponse to and from JSON using Moshi's JsonReader and JsonWriter.
 * The constructor gets one delegate adapter per property type from the Moshi instance, and each
 * key is routed through its delegate. fromJson collects values into nullable locals and builds the
 * object only after the whole JSON object is read. toJson writes all eight properties in a fixed
 * order.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BigSixConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BigSixConfigurationResponse>() {
  /**
   * The order of these keys sets the index that selectName returns in fromJson, from 0 for id to 7
   * for coverImageUrl, so reordering them breaks every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "wagerConfigurations", "maximumPrize", "numberOfDraws", "version", "betConfigurations",
      "coverImageUrl")

  /**
   * The id and version properties share this adapter for both reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  /**
   * This boxed Integer adapter lets maximumPrize decode to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumPrize")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "numberOfDraws")

  private val nullableListOfBetConfigurationAdapter:
      JsonAdapter<List<BigSixConfigurationResponse.BetConfiguration>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          BigSixConfigurationResponse.BetConfiguration::class.java), emptySet(),
          "betConfigurations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "coverImageUrl")

  /**
   * The capacity of 49 matches the built string exactly: 21 characters of prefix, 27 of class name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BigSixConfigurationResponse").append(')') }

  override fun fromJson(reader: JsonReader): BigSixConfigurationResponse {
    // Each local starts as null, so a key absent from the JSON can still be detected after the
    // loop.
    var id: Int? = null
    var name: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var maximumPrize: Int? = null
    var numberOfDraws: List<Int>? = null
    var version: Int? = null
    var betConfigurations: List<BigSixConfigurationResponse.BetConfiguration>? = null
    var coverImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1, and its name and value are skipped so that extra fields do not
      // fail parsing. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, which is a different error from
          // the missing-key error raised after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        // An optional field accepts null or an absent key without error.
        3 -> maximumPrize = nullableIntAdapter.fromJson(reader)
        4 -> numberOfDraws = listOfIntAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("numberOfDraws", "numberOfDraws", reader)
        5 -> {
          version = intAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        6 -> betConfigurations = nullableListOfBetConfigurationAdapter.fromJson(reader)
        7 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required property that never appeared throws missingProperty, checked from top to
    // bottom. For example, an object with only name and version fails on id.
    return BigSixConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        wagerConfigurations = wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        maximumPrize = maximumPrize,
        numberOfDraws = numberOfDraws ?: throw Util.missingProperty("numberOfDraws", "numberOfDraws", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        betConfigurations = betConfigurations,
        coverImageUrl = coverImageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BigSixConfigurationResponse?) {
    // A null value is rejected here, so callers must wrap this adapter with nullSafe to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    // Whether a null optional property is written as null or left out depends on the writer's
    // serializeNulls setting.
    writer.name("maximumPrize")
    nullableIntAdapter.toJson(writer, value_.maximumPrize)
    writer.name("numberOfDraws")
    listOfIntAdapter.toJson(writer, value_.numberOfDraws)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("betConfigurations")
    nullableListOfBetConfigurationAdapter.toJson(writer, value_.betConfigurations)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.endObject()
  }
}
