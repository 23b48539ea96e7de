/*
 * Reads a JSON integer into a Market through Market.fromValue and writes its value integer back.
 */
package com.belbetec.common.moshi

import com.belbetec.common.config.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class MarketResponseAdapter : JsonAdapter<Market>() {

    override fun fromJson(reader: JsonReader): Market? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextInt()

        return Market.fromValue(value)
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: Market?) {
        // A null value is written as -1, not as JSON null.
        writer.value(value?.value ?: -1)
    }
}
