/*
 * Converts KenoConfigurationResponse to and from JSON with Moshi, handing each field to a typed
 * adapter fetched once from the Moshi instance at construction. fromJson walks the object's names
 * through an options table and keeps the latest value for each field in a local variable. It
 * builds the response only after endObject, so an explicit null in a required field fails at once,
 * while a required field that never appears fails at the end. toJson rejects a null response and
 * writes all eight fields in a fixed order.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class KenoConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KenoConfigurationResponse>() {
  /**
   * The order matters: selectName returns an index into this list, and the when branches in
   * fromJson match those indexes as 0 to 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "maximumPrize", "name",
      "numberOfDraws", "version", "wagersAllowed", "defaultWager", "multipliers")

  /**
   * Shared by id and version, both of which must be non-null Ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Uses the boxed Integer type so a JSON null comes back as null instead of failing; shared by
   * maximumPrize and defaultWager.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumPrize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by numberOfDraws and wagersAllowed; the element type is the boxed Integer because Java
   * generic types cannot hold a primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "numberOfDraws")

  /**
   * Reads nested JSON objects whose names become Int keys, so {"5": {"3": 2.5}} gives outer key 5,
   * which maps inner key 3 to 2.5.
   */
  private val mapOfIntMapOfIntBigDecimalAdapter:
      JsonAdapter<Map<Int, Map<Int, BigDecimal>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      BigDecimal::class.java)), emptySet(), "multipliers")

  /**
   * 47 is the exact length of the text appended below (21 + 25 + 1 characters), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("KenoConfigurationResponse").append(')') }

  /**
   * Every local starts as null so that, after the loop, an absent field can be told apart from a
   * present one; a repeated name overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): KenoConfigurationResponse {
    var id: Int? = null
    var maximumPrize: Int? = null
    var name: String? = null
    var numberOfDraws: List<Int>? = null
    var version: Int? = null
    var wagersAllowed: List<Int>? = null
    var defaultWager: Int? = null
    var multipliers: Map<Int, Map<Int, BigDecimal>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, for example an unexpected "currency"
      // key.
      when (reader.selectName(options)) {
        // An explicit JSON null in a required field throws here through unexpectedNull, before the
        // rest of the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // For optional fields, a null and a missing key are treated the same: both leave the
        // property null.
        1 -> maximumPrize = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> numberOfDraws =
            listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfDraws",
            "numberOfDraws", reader)
        4 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        5 -> wagersAllowed = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wagersAllowed",
            "wagersAllowed", reader)
        6 -> defaultWager = nullableIntAdapter.fromJson(reader)
        7 -> multipliers = mapOfIntMapOfIntBigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipliers",
            "multipliers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Runs before the result is built so the closing brace is consumed; a required key that was
    // never seen then throws missingProperty with the reader's path.
    reader.endObject()
    return KenoConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        maximumPrize = maximumPrize,
        name = name,
        numberOfDraws = numberOfDraws ?: throw Util.missingProperty("numberOfDraws",
            "numberOfDraws", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        wagersAllowed = wagersAllowed ?: throw Util.missingProperty("wagersAllowed",
            "wagersAllowed", reader),
        defaultWager = defaultWager,
        multipliers = multipliers ?: throw Util.missingProperty("multipliers", "multipliers",
            reader)
    )
  }

  /**
   * Only non-null responses are written; a nullSafe() wrapper handles null values.
   */
  override fun toJson(writer: JsonWriter, value_: KenoConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight fields are written, including null optional ones; whether a null actually appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("maximumPrize")
    nullableIntAdapter.toJson(writer, value_.maximumPrize)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numberOfDraws")
    listOfIntAdapter.toJson(writer, value_.numberOfDraws)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("wagersAllowed")
    listOfIntAdapter.toJson(writer, value_.wagersAllowed)
    writer.name("defaultWager")
    nullableIntAdapter.toJson(writer, value_.defaultWager)
    writer.name("multipliers")
    mapOfIntMapOfIntBigDecimalAdapter.toJson(writer, value_.multipliers)
    writer.endObject()
  }
}
