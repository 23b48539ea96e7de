/*
 * Converts SoccerCheckoutStatus to and from a JSON string for Moshi. Reading passes JSON null
 * through and maps any other string with fromValue. Writing emits the constant's name, or
 * "UNKNOWN" when the value is null.
 */
package com.belbetec.common.moshi

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SoccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus>() {

    override fun fromJson(reader: JsonReader): SoccerCheckoutStatus? =
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<SoccerCheckoutStatus>()
        } else {
            val str = reader.nextString()
            SoccerCheckoutStatus.fromValue(str)
        }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: SoccerCheckoutStatus?) {
        writer.value(value?.name ?: "UNKNOWN")
    }
}
