/*
 * Maps TransactionsResponse to and from a JSON object with the keys data, pageNumber and
 * totalPages. fromJson reads keys in any order, skips unknown ones, and throws unless all three
 * are present and non-null. The list elements go through whatever adapter Moshi supplies for
 * TransactionResponse. toJson writes the keys in the same fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.auth.api.model.TransactionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
      "totalPages")

  /**
   * Built from the parameterized type List<TransactionResponse> so that Moshi resolves an element
   * adapter; an empty JSON array yields an empty list.
   */
  private val listOfTransactionResponseAdapter:
      JsonAdapter<List<TransactionResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TransactionResponse::class.java), emptySet(), "data")

  /**
   * Shared by pageNumber and totalPages; reading fails on a value that is not an integer within
   * the Int range.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageNumber")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TransactionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransactionsResponse = reader.run {
    var data_: List<TransactionResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // Error messages for this key name the property data_ and the JSON name data.
        0 -> data_ = listOfTransactionResponseAdapter.fromJson(this@run) ?: throw
            Util.unexpectedNull("data_", "data", this@run)
        1 -> pageNumber = intAdapter.fromJson(this@run) ?: throw Util.unexpectedNull("pageNumber",
            "pageNumber", this@run)
        2 -> totalPages = intAdapter.fromJson(this@run) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", this@run)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: {"data":[],"pageNumber":1} reaches this point with totalPages still null and throws
    // missingProperty for totalPages.
    TransactionsResponse(
      data = data_ ?: throw Util.missingProperty("data_", "data", this@run),
      pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", this@run),
      totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", this@run)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionsResponse?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("data")
    listOfTransactionResponseAdapter.toJson(writer, value_.data)
    name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    endObject()
  }
}
