/*
 * Converts SoccerBoosterMyBetsResponse to and from JSON with Moshi. Known keys are matched by
 * index, and each value goes through a delegate adapter. The object is built only after every key
 * has been read. The two page counters share one Int adapter.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerBoosterMyBetsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterMyBetsResponse>() {
  /**
   * Index 0 is data, 1 is pageNumber and 2 is totalPages, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber", "totalPages")

  private val listOfSoccerBoosterCheckoutDetailsResponseAdapter:
      JsonAdapter<List<SoccerBoosterCheckoutDetailsResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          SoccerBoosterCheckoutDetailsResponse::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageNumber")

  override fun toString(): String = "GeneratedJsonAdapter(${"SoccerBoosterMyBetsResponse"})"

  override fun fromJson(reader: JsonReader): SoccerBoosterMyBetsResponse {
    // The local is named dataN, and error messages report the property as data_ while the JSON key
    // stays data.
    var dataN: List<SoccerBoosterCheckoutDetailsResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataN = listOfSoccerBoosterCheckoutDetailsResponseAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
            "pageNumber", reader)
        // Both counters go through the same intAdapter, and they are not checked against each
        // other, so a pageNumber above totalPages is accepted.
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
    // Any of the three keys missing from the object throws here, checked in the order data,
    // pageNumber, totalPages.
    return SoccerBoosterMyBetsResponse(
        data = dataN ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoccerBoosterMyBetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSoccerBoosterCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
