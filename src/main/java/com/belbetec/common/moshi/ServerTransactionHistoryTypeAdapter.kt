/*
 * Reads a MetadataTransactionType from a JSON string through MetadataTransactionType.fromValue and
 * writes its name back.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.MetadataTransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ServerTransactionHistoryTypeAdapter : JsonAdapter<MetadataTransactionType>() {

    override fun fromJson(reader: JsonReader): MetadataTransactionType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val type = reader.nextString()

        // An empty string is treated like JSON null and is never passed to fromValue.
        return if (type.isEmpty()) {
            null
        } else {
            MetadataTransactionType.fromValue(type)
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: MetadataTransactionType?) {
        // Writing uses name while reading uses fromValue; a null value writes JSON null.
        writer.value(value?.name)
    }
}
