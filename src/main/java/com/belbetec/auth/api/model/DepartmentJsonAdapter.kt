/*
 * Reads and writes Department as a JSON object that holds a department string and a cities array
 * of CityResponse objects. The list adapter is built from a parameterized List<CityResponse> type,
 * so Moshi resolves each element through whatever adapter it provides for CityResponse. Parsing
 * tolerates any key order and ignores unknown keys. It fails if either field is missing or null.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<Department>() {
  private val options: JsonReader.Options = JsonReader.Options.of("department",
      "cities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "department")

  /**
   * Building the parameterized type keeps the element type visible to Moshi; a plain List class
   * would lose CityResponse as the element type.
   */
  private val listOfCityResponseAdapter: JsonAdapter<List<CityResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CityResponse::class.java),
      emptySet(), "cities")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Department").append(')') }

  override fun fromJson(reader: JsonReader): Department {
    var department: String? = null
    var cities: List<CityResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department",
            "department", reader)
        // An empty array is accepted and yields an empty list; only a JSON null for the whole
        // value is rejected here.
        1 -> cities = listOfCityResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cities", "cities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Department(
        department = department ?: throw Util.missingProperty("department", "department", reader),
        cities = cities ?: throw Util.missingProperty("cities", "cities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Department?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("cities")
    listOfCityResponseAdapter.toJson(writer, value_.cities)
    writer.endObject()
  }
}
