/*
 * Reads a JSON number into a BigDecimal by taking it as a double first, and writes a BigDecimal
 * back as a double; JSON null maps to Kotlin null in both directions.
 */
package com.belbetec.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.math.BigDecimal

/**
 * Converts JSON number values to BigDecimal and back.
 * Converts JSON `null` to Kotlin `null`.
 */
class BigDecimalAdapter : JsonAdapter<BigDecimal>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextDouble()

        var result: BigDecimal? = null
        try {
            // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 read as a double
            // becomes BigDecimal 0.1 rather than its long binary expansion.
            result = BigDecimal.valueOf(value)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value?.toDouble())
    }
}
