/*
 * Converts KenoConfigurationResponse to and from JSON with Moshi, handing each field to a
 * sub-adapter that the Moshi instance resolves once in the constructor. fromJson reads keys in any
 * order by matching them against a fixed options table. It collects the values into nullable
 * locals, then builds the response, throwing when a required field is absent or explicitly null.
 * Only name and coverImageUrl may be missing or null. toJson writes all seven fields in a fixed
 * order, and the adapter keeps no state between calls.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class KenoConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KenoConfigurationResponse>() {
  /**
   * The order here matters: selectName returns an index into this list, and the when branches in
   * fromJson depend on it, so "multipliers" must stay at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "name",
      "wagerConfigurations", "numberOfDraws", "multipliers", "coverImageUrl")

  /**
   * The trailing string is the field name given to Moshi for the lookup; the same Int adapter also
   * reads and writes version.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
      emptySet(), "wagerConfigurations")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "numberOfDraws")

  /**
   * Keys use the boxed Int type because generic type arguments cannot be primitives; JSON object
   * keys are strings, so Moshi's map adapter reads them as names promoted to values before parsing
   * them as ints.
   */
  private val mapOfIntMapOfIntBigDecimalAdapter:
      JsonAdapter<Map<Int, Map<Int, BigDecimal>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, BigDecimal::class.java)), emptySet(), "multipliers")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("KenoConfigurationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): KenoConfigurationResponse {
    var id: Int? = null
    var version: Int? = null
    var name: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var numberOfDraws: List<Int>? = null
    var multipliers: Map<Int, Map<Int, BigDecimal>>? = null
    var coverImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 when the key is not in options.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, while a key that never
        // appears is caught after the loop by missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        4 -> numberOfDraws = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfDraws", "numberOfDraws", reader)
        5 -> multipliers = mapOfIntMapOfIntBigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipliers", "multipliers", reader)
        6 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys and their whole values are skipped, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins, because each branch simply overwrites its
    // local.
    return KenoConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        name = name,
        wagerConfigurations = wagerConfigurations ?:
            throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        numberOfDraws = numberOfDraws ?: throw Util.missingProperty("numberOfDraws",
            "numberOfDraws", reader),
        multipliers = multipliers ?: throw Util.missingProperty("multipliers", "multipliers",
            reader),
        coverImageUrl = coverImageUrl,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KenoConfigurationResponse?) {
    // Null values are refused; a caller that must write null has to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    // For a null name, JsonWriter drops the whole pair unless serializeNulls is enabled on the
    // writer.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("numberOfDraws")
    listOfIntAdapter.toJson(writer, value_.numberOfDraws)
    writer.name("multipliers")
    mapOfIntMapOfIntBigDecimalAdapter.toJson(writer, value_.multipliers)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.endObject()
  }
}
