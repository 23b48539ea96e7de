/*
 * Converts BingoCardResponse, a page of bingo card data, to and from a JSON object with the keys
 * data, pageNumber, totalPages and totalElements. fromJson collects each known key into a nullable
 * local and skips unknown keys. After the object closes, it passes all four values to the
 * constructor, so every key is required. The list elements are read and written by whatever
 * adapter Moshi supplies for BingoCardDataResponse.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoCardResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BingoCardResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("data", "pageNumber", "totalPages", "totalElements")

  private val listOfBingoCardDataResponseAdapter: JsonAdapter<List<BingoCardDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BingoCardDataResponse::class.java),
      emptySet(), "data")

  /**
   * One adapter serves all three integer fields, since they share the Int type and carry no
   * qualifier annotations.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "pageNumber")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("BingoCardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoCardResponse {
    var data_: List<BingoCardDataResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfBingoCardDataResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> pageNumber = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
        2 -> totalPages = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
        3 -> totalElements = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after endObject; for example
    // {"data":[],"pageNumber":0,"totalPages":1} fails on totalElements, while a JSON null for any
    // key has already failed inside the loop.
    return BingoCardResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order as options, but fromJson does not rely on that
    // order since it matches by name.
    writer.beginObject()
    writer.name("data")
    listOfBingoCardDataResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
