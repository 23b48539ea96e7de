/*
 * Reads and writes TirajMixMyBetsResponse JSON with Moshi. fromJson matches the three names by
 * index into options and fills nullable locals through a list delegate and one shared Int
 * delegate. After the object closes it requires all three values, and toJson writes them back in a
 * fixed order. The Kotlin property is `data` while the local is data_, so error messages name
 * data_ as the property and data as the JSON key.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TirajMixMyBetsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TirajMixMyBetsResponse>() {
  /**
   * Indexes 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber", "totalPages")

  private val listOfTirajMixCheckoutDetailsResponseAdapter:
      JsonAdapter<List<TirajMixCheckoutDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TirajMixCheckoutDetailsResponse::class.java), emptySet(), "data")

  /**
   * One Int delegate decodes and encodes both pageNumber and totalPages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageNumber")

  public override fun toString(): String =
      buildString(44) {
      append("GeneratedJsonAdapter(")
      append("TirajMixMyBetsResponse")
      append(')')
        }

  public override fun fromJson(reader: JsonReader): TirajMixMyBetsResponse {
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value.
    var data_: List<TirajMixCheckoutDetailsResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // data_
          data_ = this.listOfTirajMixCheckoutDetailsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }

        1 -> {
          // pageNumber
          pageNumber = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
          "pageNumber", reader)
        }

        2 -> {
          // totalPages
          totalPages = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
          "totalPages", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required, but nothing relates the two numbers to each other. For example,
    // pageNumber 5 with totalPages 2 is accepted.
    return TirajMixMyBetsResponse(
        `data` = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, and fields are written in options
   * order.
   */
  public override fun toJson(writer: JsonWriter, value_: TirajMixMyBetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.listOfTirajMixCheckoutDetailsResponseAdapter.toJson(writer, value_.`data`)
    writer.name("pageNumber")
    this.intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    this.intAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
