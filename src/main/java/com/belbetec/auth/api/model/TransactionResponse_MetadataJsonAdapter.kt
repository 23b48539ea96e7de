/*
 * Converts a TransactionResponse.Metadata to and from a JSON object using two Moshi delegates, one
 * for type and one for referenceId. Both properties are nullable, so fromJson never rejects a
 * missing or null value.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.MetadataTransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionResponse_MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.Metadata>() {

    /**
     * selectName returns a name's position in this list, which matches branches 0 and 1 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "referenceId")

    private val nullableMetadataTransactionTypeAdapter: JsonAdapter<MetadataTransactionType?> =
        moshi.adapter(MetadataTransactionType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referenceId")

    /**
     * The capacity 50 is the exact length of the result: 21 for the prefix, 28 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(50).run {
            append("GeneratedJsonAdapter(").append("TransactionResponse.Metadata").append(')')
            toString()
        }
    }
    
    /**
     * An empty object {} yields Metadata(null, null). Unknown keys are skipped, and a repeated key
     * keeps its last value.
     */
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionResponse.Metadata(
            type = type,
            referenceId = referenceId
        )
    }
    
    /**
     * Needs a non-null value; wrap this adapter with nullSafe() for nullable use. Both names are
     * always written, and the writer's serializeNulls setting decides whether null values appear.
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
