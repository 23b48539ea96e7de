/*
 * Reads TransactionType by exact, case-sensitive match on constant names. Reading gives null for a
 * JSON null token or an empty string. Writes the name, or JSON null for a null value.
 */
package com.belbetec.common.moshi

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.TransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException

class TransactionTypeAdapter : JsonAdapter<TransactionType>() {

    override fun fromJson(reader: JsonReader): TransactionType? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<TransactionType>()
        } else {
            val str = reader.nextString()
            // An empty string reads as null, not as UNKNOWN.
            if (str.isEmpty()) {
                null
            } else {
                // find returns null when no name equals the string exactly, and orElse is given
                // UNKNOWN for that case. For example, "deposit" does not match a constant named
                // DEPOSIT.
                TransactionType.entries.find { it.name == str }.orElse(TransactionType.UNKNOWN)
            }
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: TransactionType?) {
        try {
            writer.value(value?.name)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
