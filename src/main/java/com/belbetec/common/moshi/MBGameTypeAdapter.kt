/*
 * Reads an MBGameType from a JSON string through MBGameType.fromValue and writes its name back.
 * JSON null and an empty string both read as null.
 */
package com.belbetec.common.moshi

import com.belbetec.common.MBGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException

class MBGameTypeAdapter : JsonAdapter<MBGameType>() {

    override fun fromJson(reader: JsonReader): MBGameType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()

        if (value.isEmpty()) {
            return null
        }

        var result: MBGameType? = null

        try {
            // Only a ParseException from fromValue is caught and logged, which leaves null; any
            // other exception reaches the caller.
            result = MBGameType.fromValue(value)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        return result
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: MBGameType?) {
        try {
            // A null value writes JSON null.
            writer.value(value?.name)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
