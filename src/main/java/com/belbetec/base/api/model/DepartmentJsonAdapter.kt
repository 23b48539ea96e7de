/*
 * Converts Department to and from a JSON object with a required department string and a required
 * cities array, each read by a field-type adapter from the supplied Moshi. fromJson accepts the
 * keys in any order and skips unknown ones, then fails if either is absent. toJson writes
 * department and then cities.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<Department>() {
  private val options: JsonReader.Options = JsonReader.Options.of("department", "cities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "department")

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
        // fromJson can still yield null for a JSON null, and the elvis turns that into an
        // unexpectedNull error naming the field.
        0 -> department = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("department", "department", reader)
        // An empty array is accepted and gives an empty cities list, so only null or absence
        // fails.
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
    // missingProperty is thrown only for keys never seen, so {"department":"A"} fails on cities.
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
