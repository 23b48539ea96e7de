/*
 * Converts Department to and from a JSON object holding a department string and a cities array.
 * Reading fills two nullable locals in whatever order the keys arrive and skips unknown keys
 * together with their values. It fails if either key is missing or holds null. Writing emits
 * department and then cities, and passes the list to a List<CityResponse> adapter that Moshi
 * resolves for CityResponse elements.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DepartmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Department>() {
  private val options: JsonReader.Options = JsonReader.Options.of("department", "cities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "department")

  /**
   * The parameterized type keeps CityResponse as the element type, so each array entry is read and
   * written as a CityResponse.
   */
  private val listOfCityResponseAdapter: JsonAdapter<List<CityResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CityResponse::class.java),
      emptySet(), "cities")

  override fun toString(): String = "GeneratedJsonAdapter(Department)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): Department {
    var department: String? = null
    var cities: List<CityResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department",
            "department", reader)
        1 -> cities = listOfCityResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities",
            "cities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Department(
        department = department ?: throw Util.missingProperty("department", "department",
            reader),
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
