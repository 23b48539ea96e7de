/*
 * Reads and writes ConfirmReceiptsRequest as a JSON object whose only known key is receiptNumbers,
 * a list of strings. The list adapter is built once from a parameterized List<String> type, so
 * element conversion is left to Moshi. fromJson skips any other keys and throws if receiptNumbers
 * is absent or null. toJson writes just that one key.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConfirmReceiptsRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConfirmReceiptsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("receiptNumbers")

  /**
   * Builds the List<String> type at runtime, since a plain class literal cannot carry the element
   * type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "receiptNumbers")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfirmReceiptsRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): ConfirmReceiptsRequest {
    reader.beginObject()
    var receiptNumbers: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null list fails here; an empty array [] is accepted and gives an empty list.
        0 -> receiptNumbers = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receiptNumbers", "receiptNumbers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so {} fails through missingProperty rather than yielding a null
    // list.
    return ConfirmReceiptsRequest(
        receiptNumbers = receiptNumbers ?: throw Util.missingProperty("receiptNumbers",
            "receiptNumbers", reader)
    )
  }

  /**
   * Non-null input is needed; a null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ConfirmReceiptsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiptNumbers")
    listOfStringAdapter.toJson(writer, value_.receiptNumbers)
    writer.endObject()
  }
}
