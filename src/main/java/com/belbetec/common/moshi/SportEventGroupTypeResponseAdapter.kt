/*
 * Reads SportEventGroupPlayerResponse.Type from a JSON string with fromString, and returns null
 * for a JSON null token. Writes the constant's name.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SportEventGroupTypeResponseAdapter: JsonAdapter<SportEventGroupPlayerResponse.Type>() {
    override fun fromJson(reader: JsonReader): SportEventGroupPlayerResponse.Type? =
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<SportEventGroupPlayerResponse.Type>()
        } else {
            val str = reader.nextString()
            SportEventGroupPlayerResponse.Type.fromString(str)
        }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: SportEventGroupPlayerResponse.Type?) {
        // A null value is written as the string "UNKNOWN", not as JSON null.
        writer.value(value?.name ?: "UNKNOWN")
    }
}
