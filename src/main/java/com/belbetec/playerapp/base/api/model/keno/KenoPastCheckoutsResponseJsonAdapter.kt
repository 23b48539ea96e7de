/*
 * Reads and writes a KenoPastCheckoutsResponse page as JSON through Moshi. All four fields are
 * required. fromJson collects them into nullable locals in any order and ignores unknown keys. It
 * throws unexpectedNull when a value is JSON null and missingProperty when a key never appears.
 * toJson writes data, pageNumber, totalPages and totalElements in that order. The list adapter and
 * one shared Int adapter are resolved once in the constructor and reused on every call.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class KenoPastCheckoutsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KenoPastCheckoutsResponse>() {
  /**
   * Indices in this list must match the when branches in fromJson: 0 is data and 3 is
   * totalElements.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
      "totalPages", "totalElements")

  private val listOfKenoCheckoutResponseAdapter:
      JsonAdapter<List<KenoCheckoutResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KenoCheckoutResponse::class.java),
      emptySet(), "data")

  /**
   * This single Int adapter serves pageNumber, totalPages and totalElements alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pageNumber")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("KenoPastCheckoutsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): KenoPastCheckoutsResponse {
    var data: List<KenoCheckoutResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // In unexpectedNull and missingProperty, the first argument is the property name used in
        // the error and the second is the JSON key.
        0 -> data = listOfKenoCheckoutResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
        3 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":[],"pageNumber":0,"totalPages":0,"totalElements":0} yields an empty page,
    // but leaving out totalPages throws missingProperty.
    return KenoPastCheckoutsResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KenoPastCheckoutsResponse?) {
    // Refuses null instead of writing it; wrap the adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    listOfKenoCheckoutResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
