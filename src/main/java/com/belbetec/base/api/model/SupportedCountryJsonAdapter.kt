/*
 * Reads and writes SupportedCountry as a JSON object with the keys isDefault, code, name and
 * prefix. fromJson collects each known key into a nullable local and skips unknown ones. It builds
 * the object only when all four keys were seen with non-null values. toJson emits the four keys in
 * a fixed order. The three delegate adapters are resolved once from the Moshi instance at
 * construction and reused for every call.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SupportedCountryJsonAdapter(moshi: Moshi) : JsonAdapter<SupportedCountry>() {
  /**
   * This order sets the indices matched by the when below: isDefault 0, code 1, name 2, prefix 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isDefault", "code", "name",
      "prefix")

  /**
   * javaPrimitiveType selects the primitive boolean type, matching the non-null isDefault
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

  /**
   * Shared by code and name, which are both required non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * newParameterizedType builds the full List<String> type so the element type is kept, and the
   * value is read as a JSON array of strings such as ["509"].
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "prefix")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SupportedCountry").append(')') }

  public override fun fromJson(reader: JsonReader): SupportedCountry {
    var isDefault: Boolean? = null
    var code: String? = null
    var name: String? = null
    var prefix: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> prefix = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix",
            "prefix", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For an unrecognized key, both the name and its whole value are skipped, even when the
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order isDefault, code, name, prefix, so an object containing
    // only code reports isDefault as missing.
    return SupportedCountry(
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader)
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to serialize a null country.
   */
  public override fun toJson(writer: JsonWriter, value_: SupportedCountry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("prefix")
    listOfStringAdapter.toJson(writer, value_.prefix)
    writer.endObject()
  }
}
