/*
 * Reads and writes the nested transaction Metadata object with Moshi. Both properties are
 * nullable, so unlike the parent adapter nothing is thrown for null or missing fields, and each
 * absent name leaves its value null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionResponse_MetadataJsonAdapter(moshi: Moshi): JsonAdapter<TransactionResponse.Metadata>() {
  /**
   * Index 0 maps to type and index 1 to referenceId, and the cases in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "referenceId")
  private val nullableTypeAdapter: JsonAdapter<TransactionResponse.Metadata.Type?> =
    moshi.adapter(TransactionResponse.Metadata.Type::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "referenceId")

  /**
   * The capacity of 50 equals the length of "GeneratedJsonAdapter(" (21),
   * "TransactionResponse.Metadata" (28) and ")" (1).
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("TransactionResponse.Metadata").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionResponse.Metadata {
    var type: TransactionResponse.Metadata.Type? = null
    var referenceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, so the last one in the object wins.
        0 -> type = nullableTypeAdapter.fromJson(reader)
        1 -> referenceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields Metadata(null, null).
    return TransactionResponse.Metadata(type, referenceId)
  }

  override fun toJson(writer: JsonWriter, value_: TransactionResponse.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("referenceId")
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }
}
