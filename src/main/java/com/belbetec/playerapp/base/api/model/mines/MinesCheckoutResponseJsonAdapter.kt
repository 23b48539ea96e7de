/*
 * Reads and writes MinesCheckoutResponse JSON for Moshi. fromJson collects the four keys in any
 * order into nullable locals and skips unknown ones. It builds the response only if all four keys
 * were present. toJson writes them back in declaration order. Parsing of each data element is
 * handed to whatever adapter Moshi supplies for MinesCheckoutDetailsResponse, so errors raised
 * there surface through this adapter.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MinesCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinesCheckoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
      "totalPages", "totalElements")

  /**
   * Built through Types.newParameterizedType so that Moshi resolves the list together with its
   * element type rather than as a raw List.
   */
  private val listOfMinesCheckoutDetailsResponseAdapter:
      JsonAdapter<List<MinesCheckoutDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          MinesCheckoutDetailsResponse::class.java), emptySet(), "data")

  /**
   * One Int adapter is shared by pageNumber, totalPages and totalElements.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "pageNumber")

  override fun toString(): String = "GeneratedJsonAdapter(MinesCheckoutResponse)"

  override fun fromJson(reader: JsonReader): MinesCheckoutResponse {
    var data_: List<MinesCheckoutDetailsResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each of the four keys rejects an explicit null at read time, so {"data": null} fails
        // here rather than at construction.
        0 -> data_ = listOfMinesCheckoutDetailsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
            "pageNumber", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        3 -> totalElements = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalElements", "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty, checked in argument order: if both data and
    // pageNumber are missing, the error names data.
    return MinesCheckoutResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: MinesCheckoutResponse?) {
    // A null response object is refused outright instead of being written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfMinesCheckoutDetailsResponseAdapter.toJson(writer, value.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value.totalElements)
    writer.endObject()
  }
}
