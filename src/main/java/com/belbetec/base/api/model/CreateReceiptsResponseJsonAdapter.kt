/*
 * Converts CreateReceiptsResponse to and from a JSON object with the keys printData and receipts,
 * using Moshi adapters for each field's type. fromJson reads the keys in any order into local
 * variables and checks required fields only after the object closes, while toJson writes both keys
 * in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateReceiptsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReceiptsResponse>() {
  /**
   * The order of these names fixes the index selectName returns: 0 is printData, 1 is receipts and
   * -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("printData", "receipts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "printData")

  private val listOfReceiptAdapter: JsonAdapter<List<CreateReceiptsResponse.Receipt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateReceiptsResponse.Receipt::class.java), emptySet(), "receipts")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateReceiptsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateReceiptsResponse {
    var printData: String? = null
    var receipts: List<CreateReceiptsResponse.Receipt>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> printData = nullableStringAdapter.fromJson(reader)
        // An explicit null for receipts fails here, but an absent key fails later at construction,
        // so {"printData":"x"} throws missingProperty.
        1 -> receipts = listOfReceiptAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receipts", "receipts",  reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins.
    return CreateReceiptsResponse(
        printData = printData,
        receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateReceiptsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("printData")
    nullableStringAdapter.toJson(writer, value_.printData)
    writer.name("receipts")
    listOfReceiptAdapter.toJson(writer, value_.receipts)
    writer.endObject()
  }
}
