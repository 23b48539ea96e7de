/*
 * Maps MyBetsResponse to and from a JSON object with "data", "pageNumber" and "totalPages".
 * fromJson keeps each field in a nullable local while names arrive in any order, skipping unknown
 * names. It builds the object only once all three were seen and are non-null. toJson writes the
 * three fields in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyBetsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyBetsResponse>() {
  /**
   * The index order (0 data, 1 pageNumber, 2 totalPages) must match the when branches in fromJson;
   * reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "pageNumber",
      "totalPages")

  private val listOfCheckoutDetailsResponseAdapter:
      JsonAdapter<List<CheckoutDetailsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutDetailsResponse::class.java), emptySet(), "data")

  /**
   * This single Int adapter serves both pageNumber and totalPages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageNumber")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MyBetsResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): MyBetsResponse {
    // The locals start null, so an absent key can be told apart from a real zero; "pageNumber": 0
    // still yields 0.
    var data_: List<CheckoutDetailsResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws immediately instead of leaving the local
        // null.
        0 -> data_ = listOfCheckoutDetailsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
            "pageNumber", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both data and totalPages are missing, the error
    // names data.
    return MyBetsResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
    )
  }

  /**
   * Fields are written in the same order as the options list, and a null value must be wrapped
   * with nullSafe first.
   */
  override fun toJson(writer: JsonWriter, value_: MyBetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
