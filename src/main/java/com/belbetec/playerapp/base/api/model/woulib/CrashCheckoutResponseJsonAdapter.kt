/*
 * Converts between a JSON object and CrashCheckoutResponse. fromJson reads the keys once, matching
 * each against options to pick an adapter, and keeps the four values in nullable locals. It builds
 * the response only after endObject, so any key left unset can be reported. toJson writes the same
 * four keys in a fixed order. The list adapter handles the nested checkout details, and one Int
 * adapter serves all three counts.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CrashCheckoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashCheckoutResponse>() {
  /**
   * selectName returns 0 to 3 in this key order, so the when branches in fromJson must stay in
   * step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
      "totalPages", "totalElements")

  private val listOfWoulibCheckoutDetailsResponseAdapter:
      JsonAdapter<List<WoulibCheckoutDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WoulibCheckoutDetailsResponse::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageNumber")

  /**
   * The capacity of 43 matches the label length: 21 prefix characters, 21 for the class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CrashCheckoutResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CrashCheckoutResponse {
    reader.beginObject()
    // Each local stays null until its key is read; if a key appears twice, the later value
    // overwrites the earlier one.
    var data_: List<WoulibCheckoutDetailsResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = listOfWoulibCheckoutDetailsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
          pageNumber = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pageNumber", "pageNumber", reader)
        }
        2 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
              "totalPages", reader)
        }
        3 -> {
          totalElements = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalElements", "totalElements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options give -1; skipping both the name and the value leaves the reader on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws here naming the property and
    // key; an explicit JSON null has already thrown inside the loop.
    return CrashCheckoutResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrashCheckoutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfWoulibCheckoutDetailsResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
