/*
 * Converts TransactionResponse.Metadata to and from a two-key JSON object with Moshi. Both
 * properties are nullable, so fromJson never fails on a missing or null key, and it ignores
 * unknown keys. toJson writes "type" then "referenceId".
 */
package com.belbetec.auth.api.modal

import com.belbetec.common.api.model.MetadataTransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionResponse_MetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionResponse.Metadata>() {

  /**
   * Index 0 is "type" and 1 is "referenceId", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "referenceId")

  private val nullableMetadataTransactionTypeAdapter: JsonAdapter<MetadataTransactionType?> =
      moshi.adapter(MetadataTransactionType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referenceId")

  /**
   * 50 is the exact length: 21 + 28 for the class name + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TransactionResponse.Metadata").append(')') }

  override fun fromJson(reader: JsonReader): TransactionResponse.Metadata {
    var type: MetadataTransactionType? = null
    var referenceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableMetadataTransactionTypeAdapter.fromJson(reader)
        1 -> referenceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is still unread after a -1 match, so skipName precedes skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An empty object {} yields Metadata with both fields null.
    return TransactionResponse.Metadata(
        type = type,
        referenceId = referenceId
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionResponse.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableMetadataTransactionTypeAdapter.toJson(writer, value_.type)
    writer.name("referenceId")
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }
}
