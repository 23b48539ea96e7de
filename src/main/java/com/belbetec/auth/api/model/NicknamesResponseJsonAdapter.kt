/*
 * Maps NicknamesResponse to and from a JSON object with a "data" array and three integer paging
 * fields. The array goes through a list adapter that Moshi builds for List<NicknameResponse>, so
 * each element is handled by whatever adapter Moshi supplies for that element type. All four keys
 * are required, an absent key or a JSON null for any of them throws, and unknown keys are skipped.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NicknamesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NicknamesResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure.
   */
  private val listOfNicknameResponseAdapter: JsonAdapter<List<NicknameResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NicknameResponse::class.java),
      emptySet(), "data")

  /**
   * One int adapter is shared by all three paging fields: pageNumber, totalPages and
   * totalElements.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageNumber")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NicknamesResponse").append(')') }

  override fun fromJson(reader: JsonReader): NicknamesResponse {
    var data_: List<NicknameResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The local is named data_, and error messages report that name as the property, alongside
        // the JSON key "data".
        0 -> data_ = listOfNicknameResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
            "pageNumber", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        3 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so if both "data" and "totalPages" are absent the
    // error names data_.
    return NicknamesResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NicknamesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfNicknameResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
