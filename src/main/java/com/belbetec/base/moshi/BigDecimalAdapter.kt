/*
 * Converts between JSON numbers and BigDecimal for Moshi by passing every value through a double,
 * with JSON null read and written as null.
 */
package com.belbetec.base.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException
import java.math.BigDecimal

class BigDecimalAdapter : JsonAdapter<BigDecimal>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val nextDouble = reader.nextDouble()
        var result: BigDecimal? = null
        try {
            // valueOf uses the double's shortest decimal string, so a read 0.1 stays 0.1 rather
            // than its full binary expansion; values it rejects end as null.
            result = BigDecimal.valueOf(nextDouble)
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }

        return result
    }

    @Synchronized
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value?.toDouble())
    }

}
